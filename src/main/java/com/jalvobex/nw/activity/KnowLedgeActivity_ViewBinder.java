/*
 * Butter Knife entry point for KnowLedgeActivity: bind creates a KnowLedgeActivity_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowLedgeActivity_ViewBinder implements ViewBinder<KnowLedgeActivity> {
  @Override
  public Unbinder bind(Finder finder, KnowLedgeActivity target, Object source) {
    return new KnowLedgeActivity_ViewBinding<>(target, finder, source);
  }
}
