/*
 * Binds views from the detail activity's layout to fields on the target activity, and sends clicks
 * on the back and print images to its onClick method. The constructor looks up each view in the
 * source through the Finder and casts it to the field's type. It keeps the two clickable views in
 * private fields so that unbind can detach their listeners later. unbind may run only once;
 * afterwards the binding holds no reference to the activity or its views.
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

public class CupDetailActivity_ViewBinding<T extends CupDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the back image's listener; view2131296811 does the same for the
   * print image.
   */
  private View view2131296624;

  private View view2131296811;

  public CupDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first because it needs both the field assignment and a
    // click listener; the description string goes into the error raised when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnStart = finder.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", Button.class);
    target.btnLearn = finder.findRequiredViewAsType(source, R.id.btnLearn, "field 'btnLearn'", Button.class);
    target.tvExamDetailTitle = finder.findRequiredViewAsType(source, R.id.tvExamDetailTitle, "field 'tvExamDetailTitle'", TextView.class);
    target.tvExamDetailCount = finder.findRequiredViewAsType(source, R.id.tvExamDetailCount, "field 'tvExamDetailCount'", TextView.class);
    target.tvExamDetailTime = finder.findRequiredViewAsType(source, R.id.tvExamDetailTime, "field 'tvExamDetailTime'", TextView.class);
    target.tvExamDetailContent = finder.findRequiredViewAsType(source, R.id.tvExamDetailContent, "field 'tvExamDetailContent'", TextView.class);
    target.llText = finder.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.print, "field 'print' and method 'onClick'");
    target.print = finder.castView(view, R.id.print, "field 'print'", ImageView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.btnStart = null;
    target.btnLearn = null;
    target.tvExamDetailTitle = null;
    target.tvExamDetailCount = null;
    target.tvExamDetailTime = null;
    target.tvExamDetailContent = null;
    target.llText = null;
    target.print = null;
    target.bottom = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listener that captures the activity.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;

    this.target = null;
  }
}
