/*
 * Looks up the views of HourActivity in source, stores them in the activity's fields, and sends
 * clicks on the back icon and the rules text to onViewClicked. findRequiredView and
 * findRequiredViewAsType fail when a view is absent or of the wrong type, so the layout must
 * contain every listed id. unbind reverses all of this once. A second call throws.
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

public class HourActivity_ViewBinding<T extends HourActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener; the field name embeds the view's resource id.
   */
  private View view2131296643;

  private View view2131296561;

  public HourActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
    target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    view2131296643 = view;
    // The debouncing listener drops a repeat click that arrives right after one already handled,
    // so the activity cannot be finished twice.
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
    view = finder.findRequiredView(source, R.id.gz, "field 'gz' and method 'onViewClicked'");
    target.gz = finder.castView(view, R.id.gz, "field 'gz'", TextView.class);
    view2131296561 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShis = null;
    target.tvName = null;
    target.topRl = null;
    target.tab = null;
    target.vp = null;
    target.gz = null;

    // Removing the listeners stops them from reaching the activity through the captured target.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;

    this.target = null;
  }
}
