/*
 * Binds SearchActivity's six views. The back icon, the search button and the delete icon share one
 * debounced route to onViewClicked(View), which tells them apart by id; the other three views are
 * typed lookups only. unbind nulls every field, detaches the three listeners and then clears
 * target, so it can run only once.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.jalvobex.nw.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131296624;

  private View view2131297093;

  private View view2131296602;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the message names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon and the edit text get no listener, only typed lookups.
    target.searchSrc = finder.findRequiredViewAsType(source, R.id.search_src, "field 'searchSrc'", ImageView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels view is required too, so a missing id throws during binding.
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LabelsView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.searchSrc = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivDelete = null;
    target.lv = null;

    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;

    this.target = null;
  }
}
