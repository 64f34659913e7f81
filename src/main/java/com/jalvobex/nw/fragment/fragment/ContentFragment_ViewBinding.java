/*
 * Binds eight views of ContentFragment's layout into the fragment's fields: a RecyclerView, a
 * refresh layout, an avatar image and five text views. It nulls them again on unbind. The binding
 * holds the fragment in target between the two calls, and unbind clears target last, so a repeated
 * call fails instead of touching the fragment.
 */
package com.jalvobex.nw.fragment.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContentFragment_ViewBinding<T extends ContentFragment> implements Unbinder {
  protected T target;

  public ContentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every field uses findRequiredViewAsType, so the source must contain all eight ids, each with
    // the given type. Otherwise binding stops at the first one that fails.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rank = finder.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nicename = finder.findRequiredViewAsType(source, R.id.nicename, "field 'nicename'", TextView.class);
    target.levelName = finder.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", TextView.class);
    target.zpoint = finder.findRequiredViewAsType(source, R.id.zpoint, "field 'zpoint'", TextView.class);
    target.answerAmount = finder.findRequiredViewAsType(source, R.id.answer_amount, "field 'answerAmount'", TextView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.rank = null;
    target.avatar = null;
    target.nicename = null;
    target.levelName = null;
    target.zpoint = null;
    target.answerAmount = null;
    target.refresh = null;

    this.target = null;
  }
}
