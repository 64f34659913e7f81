/*
 * Creates the binding that wires ClassInfoActivity's views and click handlers from the source, and
 * returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassInfoActivity_ViewBinder implements ViewBinder<ClassInfoActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ClassInfoActivity target, Object source) {
    return new ClassInfoActivity_ViewBinding<>(target, finder, source);
  }
}
