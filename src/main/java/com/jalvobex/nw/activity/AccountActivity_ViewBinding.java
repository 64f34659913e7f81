/*
 * Binds AccountActivity's four views and routes clicks on the back icon and both setting rows to
 * its single onClick(View). unbind nulls the fields, detaches the three listeners and then clears
 * target, so it may run only once.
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

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131296606;

  private View view2131296851;

  private View view2131296852;

  public AccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the message names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = finder.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can tell the three sources apart by id.
        target.onClick(p0);
      }
    });
    // The phone text is display-only: a typed lookup with no listener and no saved reference.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.rlChangePw, "field 'rlChangePw' and method 'onClick'");
    target.rlChangePw = finder.castView(view, R.id.rlChangePw, "field 'rlChangePw'", RelativeLayout.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlChangeSecond, "field 'rlChangeSecond' and method 'onClick'");
    target.rlChangeSecond = finder.castView(view, R.id.rlChangeSecond, "field 'rlChangeSecond'", RelativeLayout.class);
    view2131296852 = view;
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
    // Target is nulled at the end, so a repeat call fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.tvPhone = null;
    target.rlChangePw = null;
    target.rlChangeSecond = null;

    // Listeners are removed so the views stop holding the activity once it is unbound.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;

    this.target = null;
  }
}
