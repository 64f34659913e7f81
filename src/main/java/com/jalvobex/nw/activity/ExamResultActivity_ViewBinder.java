/*
 * Creates the view binding for an ExamResultActivity by passing the target, finder and source to
 * ExamResultActivity_ViewBinding, whose constructor does every lookup.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExamResultActivity_ViewBinder implements ViewBinder<ExamResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ExamResultActivity target, Object source) {
    return new ExamResultActivity_ViewBinding<>(target, finder, source);
  }
}
