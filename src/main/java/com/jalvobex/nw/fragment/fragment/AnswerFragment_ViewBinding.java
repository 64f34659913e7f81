/*
 * Fills AnswerFragment's RecyclerView, refresh layout and image fields by resource id from the
 * source, and nulls them on unbind. The constructor must run first, and a second unbind throws
 * because target is null by then.
 */
package com.jalvobex.nw.fragment.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerFragment_ViewBinding<T extends AnswerFragment> implements Unbinder {
  protected T target;

  public AnswerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type stops binding with an
    // error naming the field.
    target.rvDis = finder.findRequiredViewAsType(source, R.id.rvDis, "field 'rvDis'", RecyclerView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDis = null;
    target.refresh = null;
    target.noContent = null;

    this.target = null;
  }
}
