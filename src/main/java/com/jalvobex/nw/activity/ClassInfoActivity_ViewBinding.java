/*
 * Looks up the ClassInfoActivity layout's views by id into the activity's fields. Clicks on the
 * back icon, the ranking label and the "more" label all go to one onClick, which tells them apart
 * by view id. unbind clears the eight fields, detaches the three listeners and drops the target,
 * and calling it twice throws. The private View fields keep the clickable views reachable for that
 * cleanup.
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

public class ClassInfoActivity_ViewBinding<T extends ClassInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can detach its listener.
   */
  private View view2131296624;

  /**
   * Holds the ranking label for the same cleanup.
   */
  private View view2131297075;

  /**
   * Holds the "more" label for the same cleanup.
   */
  private View view2131297063;

  public ClassInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassNum = finder.findRequiredViewAsType(source, R.id.tvClassNum, "field 'tvClassNum'", TextView.class);
    // The ranking label is both stored in a field and made clickable, so one lookup serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.tvPaiHang, "field 'tvPaiHang' and method 'onClick'");
    target.tvPaiHang = finder.castView(view, R.id.tvPaiHang, "field 'tvPaiHang'", TextView.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the member grid; ClassInfoActivity gives it its layout manager and adapter.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassName = finder.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvClassMessage = finder.findRequiredViewAsType(source, R.id.tvClassMessage, "field 'tvClassMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvClassNum = null;
    target.tvPaiHang = null;
    target.rv = null;
    target.tvMore = null;
    target.tvClassName = null;
    target.tvClassMessage = null;

    // Detaching the listeners before dropping the views means their callbacks no longer reference
    // the activity.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;

    this.target = null;
  }
}
