/*
 * Assigns the MyAnswerActivity view fields from the layout and sends clicks on the back image and
 * the search layout to its onViewClicked. All lookups happen in the constructor, so the fields are
 * set once binding returns. Unbind nulls the eight fields, detaches both listeners and may run
 * only once.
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

public class MyAnswerActivity_ViewBinding<T extends MyAnswerActivity> implements Unbinder {
  /**
   * Null after unbind, which makes any further unbind call throw.
   */
  protected T target;

  /**
   * The back image and, below, the search layout are kept so unbind can remove their listeners.
   */
  private View view2131296624;

  private View view2131296852;

  public MyAnswerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field and method, if the layout lacks this id or the view is
    // not an ImageView.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    // Both clickable views call the same onViewClicked, which switches on the view id. The
    // debouncing listener ignores repeat clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no listener and are not kept here, so unbind only has to null the
    // activity's fields for them.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleBgColor = finder.findRequiredViewAsType(source, R.id.title_bg_color, "field 'titleBgColor'", RelativeLayout.class);
    target.searchSrc = finder.findRequiredViewAsType(source, R.id.search_src, "field 'searchSrc'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvTitle = null;
    target.titleBgColor = null;
    target.searchSrc = null;
    target.rlSearch = null;
    target.tab = null;
    target.vp = null;
    target.noContent = null;

    // Clearing the listeners releases their captured reference to the activity.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;

    this.target = null;
  }
}
