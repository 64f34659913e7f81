/*
 * Connects an AnswerActivity to its layout. The constructor looks up each view by id in source,
 * casts it to its field's type and stores it on the target. It also sends clicks on the back image
 * and the bottom bar to the activity's onClick. unbind undoes this only once: it nulls the
 * target's fields, detaches both listeners and drops the target, so a second call throws.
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
import com.jalvobex.nw.view.MyCircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerActivity_ViewBinding<T extends AnswerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach this view to remove its listener after target.ivBack has been
   * nulled.
   */
  private View ivBackView;

  private View llBOTTOmView;

  public AnswerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The untyped view is fetched first because it is needed both for the cast and for the
    // listener; the string names the field and method in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener forwards a click to doClick, so quick repeated taps don't each reach
    // onClick; the clicked view is passed on so the one onClick can tell the back image from the
    // bottom bar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", MyCircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvPhoto = finder.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.rvDis = finder.findRequiredViewAsType(source, R.id.rvDis, "field 'rvDis'", RecyclerView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.llBOTTOm, "field 'llBOTTOm' and method 'onClick'");
    target.llBOTTOm = finder.castView(view, R.id.llBOTTOm, "field 'llBOTTOm'", LinearLayout.class);
    llBOTTOmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvContent = null;
    target.rvPhoto = null;
    target.rvDis = null;
    target.refresh = null;
    target.llBOTTOm = null;

    // Listeners are removed through the kept views because the target's own fields were nulled
    // just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBOTTOmView.setOnClickListener(null);
    llBOTTOmView = null;

    // Clearing target last is what lets the check at the top reject any later unbind.
    this.target = null;
  }
}
