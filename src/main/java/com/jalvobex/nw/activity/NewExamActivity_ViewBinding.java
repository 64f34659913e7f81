/*
 * Wires the views of a NewExamActivity into its fields and routes taps on two of them to its
 * onClick, then undoes all of it on unbind. The constructor looks each view up by id through the
 * Finder, casting it to the field's widget type, and keeps the two clickable views so unbind can
 * later detach their listeners. unbind must run at most once per binding: it clears every bound
 * field, removes both listeners and drops the target, so a second call throws.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.jalvobex.nw.R;
import com.jalvobex.nw.view.HtmlView;

public class NewExamActivity_ViewBinding<T extends NewExamActivity> implements Unbinder {
  /**
   * The bound activity; set by the constructor and nulled by unbind, which uses null here to
   * detect a repeated unbind.
   */
  protected T target;

  /**
   * Finish icon, kept after binding only so unbind can remove its click listener.
   */
  private View view7f09011a;

  /**
   * Submit button, kept for the same reason as the finish icon above.
   */
  private View view7f090061;

  /**
   * Every lookup is required, so the layout reached through source must contain each id used here
   * or binding fails with the quoted description naming the field.
   */
  public NewExamActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View so it can both be cast into the field and kept for the
    // listener; the description names the field and the method it feeds.
    view = finder.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = finder.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    view7f09011a = view;
    // Both listeners forward to the same onClick with the tapped view, so the activity has to tell
    // finish and submit apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call, since no listener is attached to them.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.topRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSingleContent = finder.findRequiredViewAsType(source, R.id.tvSingleContent, "field 'tvSingleContent'", HtmlView.class);
    target.lvSingle = finder.findRequiredViewAsType(source, R.id.lvSingle, "field 'lvSingle'", LabelsView.class);
    target.examType7 = finder.findRequiredViewAsType(source, R.id.exam_type7, "field 'examType7'", ScrollView.class);
    target.tvMultiContent = finder.findRequiredViewAsType(source, R.id.tvMultiContent, "field 'tvMultiContent'", HtmlView.class);
    target.lvMulti = finder.findRequiredViewAsType(source, R.id.lvMulti, "field 'lvMulti'", LabelsView.class);
    target.examType8 = finder.findRequiredViewAsType(source, R.id.exam_type8, "field 'examType8'", ScrollView.class);
    target.tvEmptyContent = finder.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", HtmlView.class);
    target.tvEmptyEx = finder.findRequiredViewAsType(source, R.id.tvEmptyEx, "field 'tvEmptyEx'", TextView.class);
    target.llEdit = finder.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llTOP = finder.findRequiredViewAsType(source, R.id.llTOP, "field 'llTOP'", LinearLayout.class);
    target.examType9 = finder.findRequiredViewAsType(source, R.id.exam_type9, "field 'examType9'", ScrollView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWrong = finder.findRequiredViewAsType(source, R.id.tvWrong, "field 'tvWrong'", TextView.class);
    target.llTime = finder.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvCorrectAns = finder.findRequiredViewAsType(source, R.id.tvCorrectAns, "field 'tvCorrectAns'", TextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", HtmlView.class);
    target.llExplain = finder.findRequiredViewAsType(source, R.id.ll_Explain, "field 'llExplain'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f090061 = view;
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
    // A null target means unbind already ran; throwing here stops a second call from reaching the
    // listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.tvName = null;
    target.topRl = null;
    target.tvTitle = null;
    target.tvSingleContent = null;
    target.lvSingle = null;
    target.examType7 = null;
    target.tvMultiContent = null;
    target.lvMulti = null;
    target.examType8 = null;
    target.tvEmptyContent = null;
    target.tvEmptyEx = null;
    target.llEdit = null;
    target.llTOP = null;
    target.examType9 = null;
    target.tvTime = null;
    target.tvWrong = null;
    target.llTime = null;
    target.tvCorrectAns = null;
    target.tvExplain = null;
    target.llExplain = null;
    target.btnSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the target.
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;

    // Nulling the target last marks this binding as cleared for the check above.
    this.target = null;
  }
}
