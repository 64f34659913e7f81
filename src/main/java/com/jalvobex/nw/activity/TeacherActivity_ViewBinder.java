/*
 * Butter Knife factory: for a TeacherActivity, the finder and its source, it returns a new
 * TeacherActivity_ViewBinding as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherActivity_ViewBinder implements ViewBinder<TeacherActivity> {
  @Override public Unbinder bind(Finder finder, TeacherActivity target, Object source) {
    return new TeacherActivity_ViewBinding<>(target, finder, source);
  }
}
