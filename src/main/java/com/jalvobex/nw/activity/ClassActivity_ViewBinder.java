/*
 * Creates the binding that wires a ClassActivity's views and click handlers from the source,
 * returning it as the Unbinder that later releases them.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassActivity_ViewBinder implements ViewBinder<ClassActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ClassActivity target, Object source) {
    return new ClassActivity_ViewBinding<>(target, finder, source);
  }
}
