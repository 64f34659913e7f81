/*
 * Assigns a CouponUsedFragment's RecyclerView and SmartRefreshLayout fields from the layout on
 * construction and nulls both on unbind, which may run only once.
 */
package com.jalvobex.nw.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponUsedFragment_ViewBinding<T extends CouponUsedFragment> implements Unbinder {
  protected T target;

  public CouponUsedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type throws during construction.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.refresh = null;

    // Clearing the reference makes a repeated unbind fail the check above.
    this.target = null;
  }
}
