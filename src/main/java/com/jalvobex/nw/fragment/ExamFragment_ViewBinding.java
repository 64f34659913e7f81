/*
 * Binds the views of an ExamFragment layout into the fragment's fields and wires click handling,
 * using Butter Knife's Finder to look up each view in the given source. The constructor must run
 * before the fragment reads any bound field, and unbind reverses it. Five views send their clicks
 * to one shared target.onClick, which tells them apart by the view it receives. Each of those five
 * views is also kept in a private field here so that unbind can remove its listener.
 */
package com.jalvobex.nw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamFragment_ViewBinding<T extends ExamFragment> implements Unbinder {
  protected T target;

  /**
   * These fields hold the clickable views so that unbind can detach their listeners; each is set
   * right after its view is found.
   */
  private View view2131231956;

  private View view2131231775;

  private View view2131231432;

  private View view2131231786;

  private View view2131231911;

  public ExamFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is not in the source,
    // and castView throws if the view is not a LinearLayout, so a layout mismatch shows up here
    // rather than as a null field later.
    view = finder.findRequiredView(source, R.id.tv_home_name, "field 'tvHomeName' and method 'onClick'");
    target.tvHomeName = finder.castView(view, R.id.tv_home_name, "field 'tvHomeName'", LinearLayout.class);
    view2131231956 = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled, so a fast double
    // tap reaches onClick once. Each listener holds a reference to target, which is why unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_list_gridding, "field 'ivListGridding' and method 'onClick'");
    target.ivListGridding = finder.castView(view, R.id.iv_list_gridding, "field 'ivListGridding'", ImageView.class);
    view2131231775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_knowledge, "field 'llKnowledge' and method 'onClick'");
    target.llKnowledge = finder.castView(view, R.id.ll_knowledge, "field 'llKnowledge'", LinearLayout.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one call and are not kept here, because
    // unbind only needs to null the fragment's field for them.
    target.ll_top2 = finder.findRequiredViewAsType(source, R.id.ll_top2, "field 'll_top2'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_module, "field 'llModule' and method 'onClick'");
    target.llModule = finder.castView(view, R.id.ll_module, "field 'llModule'", LinearLayout.class);
    view2131231786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cuRv = finder.findRequiredViewAsType(source, R.id.cu_rv, "field 'cuRv'", RecyclerView.class);
    target.tvNianji = finder.findRequiredViewAsType(source, R.id.tv_nianji, "field 'tvNianji'", TextView.class);
    target.topRL = finder.findRequiredViewAsType(source, R.id.top_RL, "field 'topRL'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131231911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", LinearLayout.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeName = null;
    target.ivListGridding = null;
    target.llKnowledge = null;
    target.ll_top2 = null;
    target.llModule = null;
    target.cuRv = null;
    target.tvNianji = null;
    target.topRL = null;
    target.rlSearch = null;
    target.topbar = null;
    target.refresh = null;

    // Removing each listener drops its reference to the fragment, so a view that outlives the
    // fragment does not keep it reachable.
    view2131231956.setOnClickListener(null);
    view2131231956 = null;
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231786.setOnClickListener(null);
    view2131231786 = null;
    view2131231911.setOnClickListener(null);
    view2131231911 = null;

    this.target = null;
  }
}
