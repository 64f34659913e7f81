/*
 * Butter Knife factory: for a StarActivity, the finder and its view source, it builds and returns
 * a StarActivity_ViewBinding.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StarActivity_ViewBinder implements ViewBinder<StarActivity> {
  @Override public Unbinder bind(Finder finder, StarActivity target, Object source) {
    return new StarActivity_ViewBinding<>(target, finder, source);
  }
}
