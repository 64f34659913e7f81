/*
 * Connects a CatalogActivity to its back image and title text, sending clicks on the back image to
 * onViewClicked. unbind may run only once: it nulls both fields, removes the listener through the
 * kept view and drops the target, so a second call throws.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class CatalogActivity_ViewBinding<T extends CatalogActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public CatalogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Rapid repeated taps are debounced, so onViewClicked is not called again for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;

    // The listener is removed through ivBackView because target.ivBack was already nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
