/*
 * Binds MyExamFragment's list, refresh layout, two delete buttons and bottom bar from source.
 * Clicks on both buttons go to the one onViewClicked method, which gets the clicked view to tell
 * them apart. The button views are also kept here so that unbind can detach their listeners.
 */
package com.jalvobex.nw.fragment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyExamFragment_ViewBinding<T extends MyExamFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the deleteAll view.
   */
  private View view2131296464;

  private View view2131296463;

  public MyExamFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The untyped lookup followed by castView keeps the raw view, which is needed both for the
    // typed field and for attaching the listener.
    view = finder.findRequiredView(source, R.id.deleteAll, "field 'deleteAll' and method 'onViewClicked'");
    target.deleteAll = finder.castView(view, R.id.deleteAll, "field 'deleteAll'", TextView.class);
    view2131296464 = view;
    // The debouncing listener ignores repeat taps until its re-enable post runs, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.refreshLayout = null;
    target.deleteAll = null;
    target.delete = null;
    target.bottom = null;

    // Detaching the listeners matters because they capture target and would otherwise still reach
    // the fragment after unbind.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;

    this.target = null;
  }
}
