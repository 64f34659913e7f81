/*
 * Looks up AboutNWActivity's three views in the given source, assigns them to its fields and wires
 * the back icon to onClick; unbind reverses this and can run only once.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class AboutNWActivity_ViewBinding<T extends AboutNWActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view2131296606;

  public AboutNWActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the description names the field and the
    // method in the error.
    view = finder.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = finder.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    view2131296606 = view;
    // A debounced listener, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Display-only views use typed lookups with no listener, so no reference to them is kept.
    target.tvAppName = finder.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.tvAppName = null;
    target.tvVersion = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;

    this.target = null;
  }
}
