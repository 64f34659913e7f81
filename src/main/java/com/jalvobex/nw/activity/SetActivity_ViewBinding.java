/*
 * Wires the views of SetActivity's settings screen to its fields and click handling, following the
 * ButterKnife binding pattern. The constructor looks up each required view in source, casts it to
 * the field's type and stores it on target. Nine of these views also get a debounced listener that
 * forwards to target.onClick, and each is kept in a private field. tvCache and tvPatriarch are
 * only looked up. unbind reverses this once: it clears the target's fields, detaches every
 * listener it set, then drops target.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these fields holds one view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131296606;

  private View view2131296330;

  private View view2131296962;

  private View view2131296937;

  private View view2131296436;

  private View view2131296296;

  private View view2131296444;

  private View view2131296961;

  private View view2131297061;

  public SetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so a
    // renamed or removed view shows up at bind time.
    view = finder.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onClick'");
    // castView checks that the view really is an ImageView and names the field in the error if it
    // is not.
    target.ivFinish = finder.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    view2131296606 = view;
    // Every clickable view forwards to the same target.onClick with the clicked view, so onClick
    // must tell them apart itself; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account, "field 'account' and method 'onClick'");
    target.account = finder.castView(view, R.id.account, "field 'account'", RelativeLayout.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sysSetting, "field 'sysSetting' and method 'onClick'");
    target.sysSetting = finder.castView(view, R.id.sysSetting, "field 'sysSetting'", RelativeLayout.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star, "field 'star' and method 'onClick'");
    target.star = finder.castView(view, R.id.star, "field 'star'", RelativeLayout.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkNew, "field 'checkNew' and method 'onClick'");
    target.checkNew = finder.castView(view, R.id.checkNew, "field 'checkNew'", RelativeLayout.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = finder.castView(view, R.id.about, "field 'about'", RelativeLayout.class);
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click handler is set here, so no view is kept for unbind.
    target.tvCache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'", RelativeLayout.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switchover, "field 'switchover' and method 'onClick'");
    target.switchover = finder.castView(view, R.id.switchover, "field 'switchover'", RelativeLayout.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogOut, "field 'tvLogOut' and method 'onClick'");
    target.tvLogOut = finder.castView(view, R.id.tvLogOut, "field 'tvLogOut'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPatriarch = finder.findRequiredViewAsType(source, R.id.tv_patriarch, "field 'tvPatriarch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.account = null;
    target.sysSetting = null;
    target.star = null;
    target.checkNew = null;
    target.about = null;
    target.tvCache = null;
    target.clear = null;
    target.switchover = null;
    target.tvLogOut = null;
    target.tvPatriarch = null;

    // Removing the listeners stops these views from holding references back to target through the
    // anonymous classes.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;

    this.target = null;
  }
}
