/*
 * Connects the views of a KnowLedgeActivity layout to that activity's fields and sends clicks on
 * the back and add-course images to its onClick. The constructor looks up every view once from the
 * given source, so the activity can use those fields as soon as binding returns. Unbind reverses
 * this: it nulls the target's ten view fields, detaches the two click listeners and may run only
 * once.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class KnowLedgeActivity_ViewBinding<T extends KnowLedgeActivity> implements Unbinder {
  /**
   * Held until unbind and set to null there; a null value is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The back image is kept after binding so unbind can remove its click listener, which captures
   * the target.
   */
  private View view2131296624;

  /**
   * The add-course image, kept for the same reason.
   */
  private View view2131296597;

  public KnowLedgeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, findRequiredView throws, and the description string
    // names the field and method in the message. A missing view therefore fails at bind time
    // rather than as a later null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    // Both images share the activity's onClick, which has to tell them apart by view id. The
    // debouncing listener ignores further clicks until the main thread runs its queued re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAddCourse, "field 'ivAddCourse' and method 'onClick'");
    target.ivAddCourse = finder.castView(view, R.id.ivAddCourse, "field 'ivAddCourse'", ImageView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so one call finds and type-checks each of them, and they are
    // not kept for unbind.
    target.ivTop = finder.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDescribe = finder.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.rbStar = finder.findRequiredViewAsType(source, R.id.rbStar, "field 'rbStar'", RatingBar.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.rvInfo = finder.findRequiredViewAsType(source, R.id.rvInfo, "field 'rvInfo'", RecyclerView.class);
    target.rvEx = finder.findRequiredViewAsType(source, R.id.rvEx, "field 'rvEx'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.ivAddCourse = null;
    target.ivTop = null;
    target.tvName = null;
    target.tvDescribe = null;
    target.tvType = null;
    target.rbStar = null;
    target.tvScore = null;
    target.rvInfo = null;
    target.rvEx = null;

    // Removing the listeners drops their captured reference to the target, so these views no
    // longer keep the activity reachable.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;

    this.target = null;
  }
}
