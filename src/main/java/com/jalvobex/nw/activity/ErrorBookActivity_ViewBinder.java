/*
 * Gives Butter Knife a factory that binds an ErrorBookActivity by building its
 * ErrorBookActivity_ViewBinding from the given finder and source.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErrorBookActivity_ViewBinder implements ViewBinder<ErrorBookActivity> {
  @Override
  public Unbinder bind(Finder finder, ErrorBookActivity target, Object source) {
    return new ErrorBookActivity_ViewBinding<>(target, finder, source);
  }
}
