/*
 * Butter Knife entry point for InformActivity: bind creates an InformActivity_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformActivity_ViewBinder implements ViewBinder<InformActivity> {
  @Override
  public Unbinder bind(Finder finder, InformActivity target, Object source) {
    return new InformActivity_ViewBinding<>(target, finder, source);
  }
}
