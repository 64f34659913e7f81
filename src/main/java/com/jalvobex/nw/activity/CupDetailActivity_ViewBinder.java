/*
 * Lets ButterKnife bind a CupDetailActivity by creating a CupDetailActivity_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CupDetailActivity_ViewBinder implements ViewBinder<CupDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CupDetailActivity target, Object source) {
    return new CupDetailActivity_ViewBinding<>(target, finder, source);
  }
}
