/*
 * Passes the finder, target ChangeSecondActivity and view source to a new
 * ChangeSecondActivity_ViewBinding and returns that object as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeSecondActivity_ViewBinder implements ViewBinder<ChangeSecondActivity> {
  @Override public Unbinder bind(Finder finder, ChangeSecondActivity target, Object source) {
    return new ChangeSecondActivity_ViewBinding<>(target, finder, source);
  }
}
