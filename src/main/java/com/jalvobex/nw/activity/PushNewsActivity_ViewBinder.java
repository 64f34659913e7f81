/*
 * Creates a PushNewsActivity_ViewBinding, which finds the activity's views in source and attaches
 * click handlers, and returns it for later unbinding.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PushNewsActivity_ViewBinder implements ViewBinder<PushNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, PushNewsActivity target, Object source) {
    return new PushNewsActivity_ViewBinding<>(target, finder, source);
  }
}
