/*
 * Wires an ErrorBookActivity's layout views into its fields and sends clicks on four of them to
 * its onViewClicked handler, then undoes this on unbind. The constructor looks up each view
 * through the Finder and keeps the four clickable ones in private fields. unbind uses those saved
 * views to detach the listeners and nulls every bound field of the target, so it must follow the
 * constructor and run at most once.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.nw.R;

/**
 * Holds the target until unbind; a null target means the bindings are already cleared.
 */
public class ErrorBookActivity_ViewBinding<T extends ErrorBookActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener on ivShis; the three fields below do the
   * same for errorSearch, print and tvManage.
   */
  private View view2131296643;

  private View view2131296489;

  private View view2131296811;

  private View view2131297062;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type makes Butter Knife throw
   * here and no later binding runs; the quoted text names the field in that error.
   */
  public ErrorBookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View so the same reference can be cast into the
    // field, saved for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
    target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    view2131296643 = view;
    // The debouncing listener drops rapid repeat clicks, and all four listeners call the same
    // onViewClicked, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and not saved, since unbind
    // only needs to null their target fields.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.error_search, "field 'errorSearch' and method 'onViewClicked'");
    target.errorSearch = finder.castView(view, R.id.error_search, "field 'errorSearch'", ImageView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = finder.castView(view, R.id.print, "field 'print'", ImageView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.allAmount = finder.findRequiredViewAsType(source, R.id.all_amount, "field 'allAmount'", TextView.class);
    target.allDz = finder.findRequiredViewAsType(source, R.id.all_dz, "field 'allDz'", TextView.class);
    target.weekAmount = finder.findRequiredViewAsType(source, R.id.week_amount, "field 'weekAmount'", TextView.class);
    target.weekDz = finder.findRequiredViewAsType(source, R.id.week_dz, "field 'weekDz'", TextView.class);
    target.todayAmount = finder.findRequiredViewAsType(source, R.id.today_amount, "field 'todayAmount'", TextView.class);
    target.todayDz = finder.findRequiredViewAsType(source, R.id.today_dz, "field 'todayDz'", TextView.class);
    view = finder.findRequiredView(source, R.id.tvManage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = finder.castView(view, R.id.tvManage, "field 'tvManage'", TextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.color1 = finder.findRequiredViewAsType(source, R.id.color_1, "field 'color1'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.color2 = finder.findRequiredViewAsType(source, R.id.color_2, "field 'color2'", TextView.class);
    target.l1 = finder.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.l2 = finder.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    target.l3 = finder.findRequiredViewAsType(source, R.id.l3, "field 'l3'", LinearLayout.class);
    target.rlReport = finder.findRequiredViewAsType(source, R.id.rlReport, "field 'rlReport'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor: nulls each bound field, detaches the four listeners and drops the
   * target, so those listeners no longer reference the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target null and throws before touching the saved views, which the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShis = null;
    target.tvName = null;
    target.errorSearch = null;
    target.print = null;
    target.topRl = null;
    target.tab = null;
    target.vp = null;
    target.allAmount = null;
    target.allDz = null;
    target.weekAmount = null;
    target.weekDz = null;
    target.todayAmount = null;
    target.todayDz = null;
    target.tvManage = null;
    target.tv1 = null;
    target.tv2 = null;
    target.color1 = null;
    target.tv3 = null;
    target.color2 = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
    target.rlReport = null;

    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;

    this.target = null;
  }
}
