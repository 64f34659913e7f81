/*
 * Assigns the MyCourseActivity view fields and sends clicks on four views, the back image and the
 * manage, delete-all and delete texts, to its single onClick. The constructor throws at once if
 * any required id is missing or has the wrong type. Unbind nulls the seven fields, removes the
 * four listeners and then refuses further calls.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseActivity_ViewBinding<T extends MyCourseActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  protected T target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners, which each
   * capture the target.
   */
  private View view2131296624;

  private View view2131297062;

  private View view2131296464;

  private View view2131296463;

  public MyCourseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is absent, naming both
    // the field and the onClick method that depend on it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    // All four listeners call the same onClick, so the activity must switch on the view id. Each
    // listener is debounced and ignores repeat clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvManage, "field 'tvManage' and method 'onClick'");
    target.tvManage = finder.castView(view, R.id.tvManage, "field 'tvManage'", TextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete-all and delete texts are wired the same way as the back image and manage text,
    // each with its own listener.
    view = finder.findRequiredView(source, R.id.deleteAll, "field 'deleteAll' and method 'onClick'");
    target.deleteAll = finder.castView(view, R.id.deleteAll, "field 'deleteAll'", TextView.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout holding the delete actions, the course list and the refresh container have no
    // listener, so they are not kept for unbind.
    target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.rvCourse = finder.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws instead of running again once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvManage = null;
    target.deleteAll = null;
    target.delete = null;
    target.bottom = null;
    target.rvCourse = null;
    target.refresh = null;

    // Listeners are removed before the target reference is dropped, so no click can reach the
    // activity after unbind.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;

    // Cleared last, so a failure in an earlier step leaves the target set.
    this.target = null;
  }
}
