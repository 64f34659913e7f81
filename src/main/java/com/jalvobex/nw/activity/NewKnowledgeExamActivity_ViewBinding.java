/*
 * Binds the views of a NewKnowledgeExamActivity to its fields and sends taps on the close icon,
 * card icon and add-course text to its single onClick handler. The constructor finds each view by
 * id through the Finder and keeps the three clickable views in private fields. unbind later nulls
 * the activity fields, detaches those three listeners and clears the target, so a repeated unbind
 * throws.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.jalvobex.nw.R;

public class NewKnowledgeExamActivity_ViewBinding<T extends NewKnowledgeExamActivity> implements Unbinder {
  protected T target;

  /**
   * Close icon, held only so unbind can clear its listener; the next two fields do the same for
   * the card icon and the add-course text.
   */
  private View view7f0900d1;

  private View view7f090168;

  private View view7f0901af;

  /**
   * All lookups are required, so the layout behind source must hold all nine ids or binding fails
   * with a message naming the field.
   */
  public NewKnowledgeExamActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f0900d1 = view;
    // All three listeners call the same onClick with the tapped view, so the activity
    // distinguishes close, card and add-course by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNow = finder.findRequiredViewAsType(source, R.id.tvNow, "field 'tvNow'", TextView.class);
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'onClick'");
    target.ivCard = finder.castView(view, R.id.ivCard, "field 'ivCard'", ImageView.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lltitle = finder.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.tvCard2Name = finder.findRequiredViewAsType(source, R.id.tvCard2Name, "field 'tvCard2Name'", TextView.class);
    view = finder.findRequiredView(source, R.id.tvaddCourse, "field 'tvaddCourse' and method 'onClick'");
    target.tvaddCourse = finder.castView(view, R.id.tvaddCourse, "field 'tvaddCourse'", TextView.class);
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvCard = finder.findRequiredViewAsType(source, R.id.lvCard, "field 'lvCard'", LabelsView.class);
    target.examCard = finder.findRequiredViewAsType(source, R.id.exam_card, "field 'examCard'", LinearLayout.class);
    // The field fragmentContainer is bound to the fragment_container2 id, so renaming either side
    // must keep this pairing.
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container2, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.tvNow = null;
    target.ivCard = null;
    target.lltitle = null;
    target.tvCard2Name = null;
    target.tvaddCourse = null;
    target.lvCard = null;
    target.examCard = null;
    target.fragmentContainer = null;

    // Each kept view loses its listener before the reference is dropped, so no view keeps a
    // callback into the activity.
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;

    this.target = null;
  }
}
