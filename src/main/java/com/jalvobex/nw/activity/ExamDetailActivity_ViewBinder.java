/*
 * Creates the view binding for an ExamDetailActivity by passing the target, finder and source to
 * ExamDetailActivity_ViewBinding, whose constructor does every lookup.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExamDetailActivity_ViewBinder implements ViewBinder<ExamDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ExamDetailActivity target, Object source) {
    return new ExamDetailActivity_ViewBinding<>(target, finder, source);
  }
}
