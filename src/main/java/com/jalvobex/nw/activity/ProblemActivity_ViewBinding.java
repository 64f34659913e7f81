/*
 * Wires ProblemActivity's views and click handlers. The constructor resolves each required view
 * from source through the Finder and stores it in the target's field. The back icon and the
 * question text get debounced listeners that both call the target's onClick(View) with the tapped
 * view. unbind nulls the target's fields, then detaches both listeners, and is valid only once
 * after construction.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProblemActivity_ViewBinding<T extends ProblemActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back icon's listener after the target's field is nulled.
   */
  private View view2131296624;

  private View view2131297080;

  public ProblemActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, using this description to name the field and method
    // involved.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDis = finder.findRequiredViewAsType(source, R.id.rvDis, "field 'rvDis'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: once target is null, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.rvDis = null;
    target.tvQuestion = null;
    target.refresh = null;

    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;

    this.target = null;
  }
}
