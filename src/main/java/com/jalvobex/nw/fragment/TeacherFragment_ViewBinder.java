/*
 * Butter Knife entry point for TeacherFragment: it creates a TeacherFragment_ViewBinding that
 * binds the views and serves as the Unbinder.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class TeacherFragment_ViewBinder implements ViewBinder<TeacherFragment> {
  @Override
  public Unbinder bind(Finder finder, TeacherFragment target, Object source) {
    return new TeacherFragment_ViewBinding<>(target, finder, source);
  }
}
