/*
 * Binds four views of the head-portrait screen onto the activity's fields and sends a click on any
 * of them to the activity's single onViewClicked handler. The constructor finds each id in the
 * source and casts it to the field's widget type. It keeps the raw view in a private field and
 * attaches a debouncing listener to it. unbind reverses this: it nulls the activity's fields,
 * detaches the stored listeners and drops the target, so a second call throws.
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

public class SetHeadPortraitActivity_ViewBinding<T extends SetHeadPortraitActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These raw views are kept only so unbind can remove their listeners after the activity's typed
   * fields are cleared.
   */
  private View ivShisClickable;
  private View tvNameClickable;
  private View topRlClickable;
  private View rvClickable;

  public SetHeadPortraitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If iv_shis is missing from the layout, findRequiredView fails with this description in its
    // message, so binding stops here.
    view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
    target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    ivShisClickable = view;
    // Each listener passes the clicked view on, so onViewClicked has to tell the four views apart
    // itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_rl, "field 'topRl' and method 'onViewClicked'");
    target.topRl = finder.castView(view, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    topRlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView gets a whole-view click listener like the other three views.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv' and method 'onViewClicked'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
    rvClickable = view;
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
    // The field is copied into a local before the null check, so a repeated unbind throws instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShis = null;
    target.tvName = null;
    target.topRl = null;
    target.rv = null;

    // Each anonymous listener holds the final target, so removing it from the view breaks the
    // view's link back to the activity.
    ivShisClickable.setOnClickListener(null);
    ivShisClickable = null;
    tvNameClickable.setOnClickListener(null);
    tvNameClickable = null;
    topRlClickable.setOnClickListener(null);
    topRlClickable = null;
    rvClickable.setOnClickListener(null);
    rvClickable = null;

    this.target = null;
  }
}
