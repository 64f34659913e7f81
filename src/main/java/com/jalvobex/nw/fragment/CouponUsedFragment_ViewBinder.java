/*
 * Binds a CouponUsedFragment by building a new CouponUsedFragment_ViewBinding per call and
 * returning it so its fields can later be released.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponUsedFragment_ViewBinder implements ViewBinder<CouponUsedFragment> {
  @Override public Unbinder bind(Finder finder, CouponUsedFragment target, Object source) {
    return new CouponUsedFragment_ViewBinding<>(target, finder, source);
  }
}
