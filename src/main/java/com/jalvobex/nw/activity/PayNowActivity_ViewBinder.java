/*
 * Butterknife entry point: bind builds a PayNowActivity_ViewBinding, whose constructor performs
 * every view lookup, and returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayNowActivity_ViewBinder implements ViewBinder<PayNowActivity> {
  @Override
  public Unbinder bind(Finder finder, PayNowActivity target, Object source) {
    return new PayNowActivity_ViewBinding<>(target, finder, source);
  }
}
