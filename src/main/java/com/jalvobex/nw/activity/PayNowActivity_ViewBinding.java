/*
 * Wires PayNowActivity's views and click handlers. The constructor resolves each required view
 * from source through the Finder, stores it in the target's field, and attaches debounced click
 * listeners to the finish icon and the pay button. Both clickable views are also kept privately,
 * so unbind can detach their listeners after nulling the target's fields. unbind is valid only
 * once after construction.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayNowActivity_ViewBinding<T extends PayNowActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the finish icon's listener, because the target's own field is
   * cleared before that step.
   */
  private View view2131296606;

  private View view2131296790;

  public PayNowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ivFinish, "field 'ivFinish', method 'onClick', and method 'onClick'");
    target.ivFinish = finder.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    view2131296606 = view;
    // Each debounced tap on the finish icon runs the no-argument onClick first and then
    // onClick(View) with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
        target.onClick(p0);
      }
    });
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.payMoney = finder.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'", Button.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivFinish = null;
    target.rv = null;
    target.refresh = null;
    target.payMoney = null;
    target.pay = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;

    this.target = null;
  }
}
