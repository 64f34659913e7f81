/*
 * Binds ReportActivity2's four views and routes clicks on the back icon to onViewClicked; unbind
 * nulls the fields, detaches that listener and clears target, so it can run only once.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class ReportActivity2_ViewBinding<T extends ReportActivity2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view2131296643;

  public ReportActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
    target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    view2131296643 = view;
    // Debounced, so a quick double tap finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining three views are display-only typed lookups, and each throws if its id is
    // missing.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.topRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.llReport = finder.findRequiredViewAsType(source, R.id.llReport, "field 'llReport'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShis = null;
    target.tvName = null;
    target.topRl = null;
    target.llReport = null;

    view2131296643.setOnClickListener(null);
    view2131296643 = null;

    this.target = null;
  }
}
