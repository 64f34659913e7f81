/*
 * Binds the back icon, member grid and title of ClassNumsActivity into its fields, and makes back
 * clicks call the activity's argument-less onClick. unbind nulls the three fields, detaches the
 * listener and drops the target, and it throws if it has already run.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class ClassNumsActivity_ViewBinding<T extends ClassNumsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can remove its listener.
   */
  private View view2131296624;

  public ClassNumsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rv = null;
    target.tvTitle = null;

    view2131296624.setOnClickListener(null);
    view2131296624 = null;

    this.target = null;
  }
}
