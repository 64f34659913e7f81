/*
 * Creates the binding that wires ClassNumsActivity's views and its back click from the source, and
 * returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassNumsActivity_ViewBinder implements ViewBinder<ClassNumsActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ClassNumsActivity target, Object source) {
    return new ClassNumsActivity_ViewBinding<>(target, finder, source);
  }
}
