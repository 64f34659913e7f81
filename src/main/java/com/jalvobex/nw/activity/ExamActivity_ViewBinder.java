/*
 * Lets Butter Knife bind an ExamActivity by creating an ExamActivity_ViewBinding for the given
 * target, finder and source.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExamActivity_ViewBinder implements ViewBinder<ExamActivity> {
  @Override
  public Unbinder bind(Finder finder, ExamActivity target, Object source) {
    return new ExamActivity_ViewBinding<>(target, finder, source);
  }
}
