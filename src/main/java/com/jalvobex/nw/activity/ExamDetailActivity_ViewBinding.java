/*
 * Looks up the exam detail screen's views in a source through a Finder, stores them in the target
 * activity's fields, and sends clicks on the back and share images to the target's onClick. The
 * constructor does all binding at once. unbind reverses it by nulling each field, detaching both
 * click listeners and clearing the stored target, so it can succeed only once per binding.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class ExamDetailActivity_ViewBinding<T extends ExamDetailActivity> implements Unbinder {
  protected T target;

  private View ivBackClickView;

  private View ivShareClickView;

  /**
   * All lookups happen in this constructor, and the first id that cannot be found or cast throws,
   * so every id used here must exist in the layout with a matching view type.
   */
  public ExamDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View so that one reference fills the typed field and is also
    // kept for unbind to detach its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The back and share images both call the same target.onClick with the clicked view, so the
    // target has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are found and cast in one step, and no extra reference is kept for
    // them.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnStart = finder.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", Button.class);
    target.tvExamDetailTitle = finder.findRequiredViewAsType(source, R.id.tvExamDetailTitle, "field 'tvExamDetailTitle'", TextView.class);
    target.tvExamDetailCount = finder.findRequiredViewAsType(source, R.id.tvExamDetailCount, "field 'tvExamDetailCount'", TextView.class);
    target.tvExamDetailTime = finder.findRequiredViewAsType(source, R.id.tvExamDetailTime, "field 'tvExamDetailTime'", TextView.class);
    target.tvExamDetailContent = finder.findRequiredViewAsType(source, R.id.tvExamDetailContent, "field 'tvExamDetailContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llText = finder.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of reaching the
    // listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvTitle = null;
    target.btnStart = null;
    target.tvExamDetailTitle = null;
    target.tvExamDetailCount = null;
    target.tvExamDetailTime = null;
    target.tvExamDetailContent = null;
    target.iv_share = null;
    target.llText = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;

    this.target = null;
  }
}
