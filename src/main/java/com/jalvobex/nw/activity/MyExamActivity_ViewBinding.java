/*
 * Looks up the exam screen's views in source, stores them in the activity's fields, and routes
 * clicks on iv_shis and manage to the activity's onViewClicked. The constructor does all binding
 * at once. unbind reverses it by nulling each field it set, removing both click listeners and
 * dropping the target. A second unbind call throws.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.nw.R;

public class MyExamActivity_ViewBinding<T extends MyExamActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks bindings as already cleared.
   */
  protected T target;

  private View ivShisView;

  private View manageView;

  public MyExamActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and this description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
    target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    // Kept here so unbind can still reach the view to detach its listener after target.ivShis is
    // nulled.
    ivShisView = view;
    // The debouncing listener drops rapid repeat taps, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.topRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Bound as a plain View with no cast, so any view type at xian fits.
    target.xian = finder.findRequiredView(source, R.id.xian, "field 'xian'");
    target.fen1 = finder.findRequiredViewAsType(source, R.id.fen1, "field 'fen1'", TextView.class);
    target.fen2 = finder.findRequiredViewAsType(source, R.id.fen2, "field 'fen2'", TextView.class);
    target.fen3 = finder.findRequiredViewAsType(source, R.id.fen3, "field 'fen3'", TextView.class);
    target.fen4 = finder.findRequiredViewAsType(source, R.id.fen4, "field 'fen4'", TextView.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.manage, "field 'manage' and method 'onViewClicked'");
    target.manage = finder.castView(view, R.id.manage, "field 'manage'", TextView.class);
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShis = null;
    target.tvName = null;
    target.topRl = null;
    target.tab = null;
    target.vp = null;
    target.title = null;
    target.xian = null;
    target.fen1 = null;
    target.fen2 = null;
    target.fen3 = null;
    target.fen4 = null;
    target.rl = null;
    target.manage = null;

    // Clearing the listeners stops the views from keeping the target reachable through the
    // anonymous classes.
    ivShisView.setOnClickListener(null);
    ivShisView = null;
    manageView.setOnClickListener(null);
    manageView = null;

    this.target = null;
  }
}
