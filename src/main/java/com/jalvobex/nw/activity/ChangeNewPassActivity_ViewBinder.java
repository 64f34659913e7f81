/*
 * Creates a ChangeNewPassActivity_ViewBinding from the finder, target and source; that constructor
 * does every view lookup, and the returned Unbinder later clears them.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeNewPassActivity_ViewBinder implements ViewBinder<ChangeNewPassActivity> {
  @Override public Unbinder bind(Finder finder, ChangeNewPassActivity target, Object source) {
    return new ChangeNewPassActivity_ViewBinding<>(target, finder, source);
  }
}
