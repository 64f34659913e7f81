/*
 * Butter Knife entry point for HourActivity: bind builds a HourActivity_ViewBinding and returns it
 * as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HourActivity_ViewBinder implements ViewBinder<HourActivity> {
  @Override
  public Unbinder bind(Finder finder, HourActivity target, Object source) {
    return new HourActivity_ViewBinding<>(target, finder, source);
  }
}
