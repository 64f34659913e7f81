/*
 * Passes the finder, target ChangePWActivity and view source to a new ChangePWActivity_ViewBinding
 * and returns that object as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePWActivity_ViewBinder implements ViewBinder<ChangePWActivity> {
  @Override public Unbinder bind(Finder finder, ChangePWActivity target, Object source) {
    return new ChangePWActivity_ViewBinding<>(target, finder, source);
  }
}
