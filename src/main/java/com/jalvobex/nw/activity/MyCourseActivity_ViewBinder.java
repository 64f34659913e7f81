/*
 * Creates a MyCourseActivity_ViewBinding, which looks up and assigns the activity's views and
 * click listeners as soon as it is constructed.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCourseActivity_ViewBinder implements ViewBinder<MyCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCourseActivity target, Object source) {
    return new MyCourseActivity_ViewBinding<>(target, finder, source);
  }
}
