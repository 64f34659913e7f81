/*
 * Gives ButterKnife a factory that binds an ExaminationActivity's views by building an
 * ExaminationActivity_ViewBinding, which the caller later unbinds.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationActivity_ViewBinder implements ViewBinder<ExaminationActivity> {
  @Override
  public Unbinder bind(Finder finder, ExaminationActivity target, Object source) {
    return new ExaminationActivity_ViewBinding<>(target, finder, source);
  }
}
