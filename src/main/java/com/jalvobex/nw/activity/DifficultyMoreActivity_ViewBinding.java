/*
 * Attaches the back image, title text, list and refresh layout of DifficultyMoreActivity to its
 * fields, and makes a click on the back image call onViewClicked. unbind nulls those fields,
 * removes the back image's listener and drops the activity reference, and it throws if called a
 * second time.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DifficultyMoreActivity_ViewBinding<T extends DifficultyMoreActivity> implements Unbinder {
  protected T target;

  private View view2131296624;

  public DifficultyMoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, so onViewClicked serves only this one view.
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.refreshLayout = null;

    // Removing the listener first ends the anonymous listener's hold on the activity before the
    // view reference is dropped.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;

    this.target = null;
  }
}
