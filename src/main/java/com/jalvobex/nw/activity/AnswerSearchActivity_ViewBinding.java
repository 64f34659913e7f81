/*
 * Connects an AnswerSearchActivity to its layout. The constructor looks up each view by id in
 * source, stores it typed on the target, and routes clicks on the back image to onViewClicked.
 * unbind may run only once: it nulls those fields, detaches the listener and drops the target.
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

public class AnswerSearchActivity_ViewBinding<T extends AnswerSearchActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public AnswerSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The untyped view is kept because it needs both the cast to ImageView and a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onViewClicked takes no argument and only the
        // back image is wired to it.
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleBgColor = finder.findRequiredViewAsType(source, R.id.title_bg_color, "field 'titleBgColor'", RelativeLayout.class);
    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", ImageView.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.titleBgColor = null;
    target.tab = null;
    target.noContent = null;
    target.vp = null;

    // ivBackView still holds the view after target.ivBack is nulled, so the listener can be
    // removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
