/*
 * Finds the exam screen's views in a source through a Finder, stores them in the activity's
 * fields, and sends clicks on four of them to the activity's onClick. The constructor does all the
 * binding at once. Each required lookup fails if the view is missing or has the wrong type. The
 * four clickable views are also kept here so that unbind can remove their listeners, clear the
 * activity's fields and drop the target. Unbind succeeds only once.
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
import com.jalvobex.nw.utils.NoScrollViewPager;

public class ExaminationActivity_ViewBinding<T extends ExaminationActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the ivClose click listener. The next three fields do the
   * same for ivCard, ivproblem and btnNext.
   */
  private View view2131296601;

  private View view2131296600;

  private View view2131296652;

  private View view2131296401;

  public ExaminationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports what needed
    // it.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131296601 = view;
    // A debouncing listener ignores a click that comes before clicks are re-enabled, so a double
    // tap reaches onClick once. All four views share the same onClick, which has to tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class.
    target.tvTimeCountDown = finder.findRequiredViewAsType(source, R.id.tvTimeCountDown, "field 'tvTimeCountDown'", TextView.class);
    target.tvNow = finder.findRequiredViewAsType(source, R.id.tvNow, "field 'tvNow'", TextView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'onClick'");
    target.ivCard = finder.castView(view, R.id.ivCard, "field 'ivCard'", ImageView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view must be a NoScrollViewPager, matching the activity's field type, or the lookup
    // fails.
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    view = finder.findRequiredView(source, R.id.ivproblem, "field 'ivproblem' and method 'onClick'");
    target.ivproblem = finder.castView(view, R.id.ivproblem, "field 'ivproblem'", ImageView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of calling setOnClickListener on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.tvTimeCountDown = null;
    target.tvNow = null;
    target.tvTotal = null;
    target.ivCard = null;
    target.vp = null;
    target.ivproblem = null;
    target.btnNext = null;
    target.rootView = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    // Cleared last so that the guard above rejects any later unbind.
    this.target = null;
  }
}
