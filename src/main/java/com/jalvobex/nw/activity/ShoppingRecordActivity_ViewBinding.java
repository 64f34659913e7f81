/*
 * Finds the shopping record screen's views in the source through the finder and stores them in the
 * activity's fields. It also wires the iv_shis image to the activity's onViewClicked. unbind
 * undoes this by nulling each field, detaching the click listener and dropping the target, so a
 * second unbind throws.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingRecordActivity_ViewBinding<T extends ShoppingRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivShis so unbind can still remove the listener after that field is
   * nulled.
   */
  private View ivShisView;

  public ShoppingRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names both the field and the
    // click method that need this view.
    view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
    target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    ivShisView = view;
    // With Butter Knife's debouncing listener, a rapid second tap is ignored rather than calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.topRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", ImageView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and ivShisView is null by then, so failing early
    // gives a clear error instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShis = null;
    target.tvName = null;
    target.topRl = null;
    target.noContent = null;
    target.rv = null;
    target.refreshLayout = null;

    // The listener's inner class holds the final target, so it is detached before the reference is
    // dropped.
    ivShisView.setOnClickListener(null);
    ivShisView = null;

    this.target = null;
  }
}
