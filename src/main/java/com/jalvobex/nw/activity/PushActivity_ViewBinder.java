/*
 * Binds a PushActivity by constructing a PushActivity_ViewBinding from the target, finder and
 * source and returning it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PushActivity_ViewBinder implements ViewBinder<PushActivity> {
  @Override
  public Unbinder bind(Finder finder, PushActivity target, Object source) {
    return new PushActivity_ViewBinding<>(target, finder, source);
  }
}
