/*
 * Butter Knife factory: given a finder, a ShoppingRecordActivity and the view source, it returns a
 * new ShoppingRecordActivity_ViewBinding as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingRecordActivity_ViewBinder implements ViewBinder<ShoppingRecordActivity> {
  @Override public Unbinder bind(Finder finder, ShoppingRecordActivity target, Object source) {
    return new ShoppingRecordActivity_ViewBinding<>(target, finder, source);
  }
}
