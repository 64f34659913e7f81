/*
 * Finds the ranking screen's views through the finder and assigns them to the StarActivity's
 * fields: back image, tab bar, pager, background and title. A tap on the iv_shis image goes to the
 * activity's onViewClicked. unbind clears every assigned field and the listener, then drops the
 * target, so it may run only once.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.nw.R;

public class StarActivity_ViewBinding<T extends StarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener even though target.ivShis is nulled first.
   */
  private View ivShisView;

  public StarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
    target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    ivShisView = view;
    // Rapid repeat taps are debounced, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rankingTab = finder.findRequiredViewAsType(source, R.id.ranking_tab, "field 'rankingTab'", TabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivbackground = finder.findRequiredViewAsType(source, R.id.ivbackground, "field 'ivbackground'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind would otherwise fail on the already-null ivShisView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShis = null;
    target.rankingTab = null;
    target.vp = null;
    target.ivbackground = null;
    target.tvName = null;

    ivShisView.setOnClickListener(null);
    ivShisView = null;

    this.target = null;
  }
}
