/*
 * Looks up a ChangeNewPassActivity's views by id through a Butter Knife Finder, stores them in the
 * activity's fields, and sends clicks on the finish icon and submit button to the activity's
 * onClick. The constructor binds everything at once; unbind reverses it and may run only once per
 * instance.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class ChangeNewPassActivity_ViewBinding<T extends ChangeNewPassActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on; btnSubmitView serves
   * the submit button the same way.
   */
  private View ivFinishView;

  private View btnSubmitView;

  public ChangeNewPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = finder.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.topRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.etPw = finder.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", EditText.class);
    target.etNewPw = finder.findRequiredViewAsType(source, R.id.etNewPw, "field 'etNewPw'", EditText.class);
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    // A second call throws here, because the first one sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.tvName = null;
    target.topRl = null;
    target.etPw = null;
    target.etNewPw = null;
    target.btnSubmit = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
