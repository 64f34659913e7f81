/*
 * Binds a CouponUnusedFragment by constructing a new CouponUnusedFragment_ViewBinding for the
 * given source and returning it as the Unbinder.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponUnusedFragment_ViewBinder implements ViewBinder<CouponUnusedFragment> {
  @Override public Unbinder bind(Finder finder, CouponUnusedFragment target, Object source) {
    return new CouponUnusedFragment_ViewBinding<>(target, finder, source);
  }
}
