/*
 * Butter Knife entry point for DiscussActivity: bind passes the target, finder and source to a new
 * DiscussActivity_ViewBinding and returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscussActivity_ViewBinder implements ViewBinder<DiscussActivity> {
  @Override
  public Unbinder bind(Finder finder, DiscussActivity target, Object source) {
    return new DiscussActivity_ViewBinding<>(target, finder, source);
  }
}
