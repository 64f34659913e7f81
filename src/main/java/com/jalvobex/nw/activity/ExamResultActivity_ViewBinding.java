/*
 * Binds the exam result layout's views into an ExamResultActivity. The constructor finds each
 * required view by id in the source, casts it to its field's type and assigns it, and wires the
 * back image and the retest button to the target's onClick. unbind undoes all of this in one pass,
 * nulling every bound field, removing both click listeners and dropping the target reference.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.jalvobex.nw.view.HalfProgressBar;

public class ExamResultActivity_ViewBinding<T extends ExamResultActivity> implements Unbinder {
  protected T target;

  private View ivBackClickView;

  private View btnReTestClickView;

  /**
   * Binding is done entirely in this constructor, and the first id that cannot be found or cast
   * throws, which leaves the fields after it unassigned.
   */
  public ExamResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The two clickable views are fetched as plain View first, so one reference fills the typed
    // field and is also kept for unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The retest button shares onClick with the back image, and the target separates the two with
    // a switch on view id.
    view = finder.findRequiredView(source, R.id.btnReTest, "field 'btnReTest' and method 'onClick'");
    target.btnReTest = finder.castView(view, R.id.btnReTest, "field 'btnReTest'", Button.class);
    btnReTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listeners, so findRequiredViewAsType finds and casts each in one step and
    // nothing is kept for unbind.
    target.llBottomBot = finder.findRequiredViewAsType(source, R.id.ll_Bottom_bot, "field 'llBottomBot'", LinearLayout.class);
    target.llMarkTop = finder.findRequiredViewAsType(source, R.id.ll_Mark_Top, "field 'llMarkTop'", LinearLayout.class);
    target.ivTop = finder.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    // The cast is to the project's HalfProgressBar, so the layout element with this id must be
    // that class or a subclass of it.
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", HalfProgressBar.class);
    target.tvResult = finder.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.llMark = finder.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    target.tvResultTotal = finder.findRequiredViewAsType(source, R.id.tvResultTotal, "field 'tvResultTotal'", TextView.class);
    target.tvResultName = finder.findRequiredViewAsType(source, R.id.tvResultName, "field 'tvResultName'", TextView.class);
    target.tvResultTime = finder.findRequiredViewAsType(source, R.id.tvResultTime, "field 'tvResultTime'", TextView.class);
    target.llMid = finder.findRequiredViewAsType(source, R.id.ll_Mid, "field 'llMid'", LinearLayout.class);
    target.tvResultNum = finder.findRequiredViewAsType(source, R.id.tvResultNum, "field 'tvResultNum'", TextView.class);
    target.tvResultWin = finder.findRequiredViewAsType(source, R.id.tvResultWin, "field 'tvResultWin'", TextView.class);
    target.tvResultPer = finder.findRequiredViewAsType(source, R.id.tvResultPer, "field 'tvResultPer'", TextView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_Bottom, "field 'llBottom'", LinearLayout.class);
    target.TextView1 = finder.findRequiredViewAsType(source, R.id.TextView1, "field 'TextView1'", TextView.class);
    target.ivResult = finder.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", RecyclerView.class);
    target.llRv = finder.findRequiredViewAsType(source, R.id.ll_rv, "field 'llRv'", LinearLayout.class);
    target.examResult = finder.findRequiredViewAsType(source, R.id.exam_result, "field 'examResult'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read once and checked, so a second unbind throws instead of failing on the
    // listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvTitle = null;
    target.btnReTest = null;
    target.llBottomBot = null;
    target.llMarkTop = null;
    target.ivTop = null;
    target.progressbar = null;
    target.tvResult = null;
    target.llMark = null;
    target.tvResultTotal = null;
    target.tvResultName = null;
    target.tvResultTime = null;
    target.llMid = null;
    target.tvResultNum = null;
    target.tvResultWin = null;
    target.tvResultPer = null;
    target.llBottom = null;
    target.TextView1 = null;
    target.ivResult = null;
    target.llRv = null;
    target.examResult = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which capture
    // the target activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnReTestClickView.setOnClickListener(null);
    btnReTestClickView = null;

    // The target is cleared last, which marks this binding as used for the null check at the start
    // of unbind.
    this.target = null;
  }
}
