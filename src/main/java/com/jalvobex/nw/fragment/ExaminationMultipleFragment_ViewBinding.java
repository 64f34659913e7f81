/*
 * Binds an ExaminationMultipleFragment layout into the fragment's fields: thirteen views are
 * looked up and cast, and two buttons, btnEmptyAdd and btnEmptyLearn, send their clicks to
 * target.onClick. unbind nulls every field, detaches both listeners and clears the target, and it
 * may run only once per binding.
 */
package com.jalvobex.nw.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.jalvobex.nw.R;
import com.jalvobex.nw.view.HtmlView;

public class ExaminationMultipleFragment_ViewBinding<T extends ExaminationMultipleFragment> implements Unbinder {
  protected T target;

  /**
   * These fields keep the two buttons so that unbind can remove their listeners: btnEmptyAdd goes
   * in this field and btnEmptyLearn in the next.
   */
  private View view2131230804;

  private View view2131230805;

  public ExaminationMultipleFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or the view has another type; for
    // example, tvContent and tvEmptyExplain must be HtmlView and lvMulti must be a LabelsView.
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", HtmlView.class);
    target.lvMulti = finder.findRequiredViewAsType(source, R.id.lvMulti, "field 'lvMulti'", LabelsView.class);
    target.tvEmptyCorrectRate = finder.findRequiredViewAsType(source, R.id.tvEmptyCorrectRate, "field 'tvEmptyCorrectRate'", TextView.class);
    target.tvEmptyAns1 = finder.findRequiredViewAsType(source, R.id.tvEmptyAns1, "field 'tvEmptyAns1'", TextView.class);
    target.tvEmptyAns2 = finder.findRequiredViewAsType(source, R.id.tvEmptyAns2, "field 'tvEmptyAns2'", TextView.class);
    target.llXQ = finder.findRequiredViewAsType(source, R.id.ll_XQ, "field 'llXQ'", LinearLayout.class);
    target.tvEmptyExplain = finder.findRequiredViewAsType(source, R.id.tvEmptyExplain, "field 'tvEmptyExplain'", HtmlView.class);
    target.tvEmptyCorrectAns = finder.findRequiredViewAsType(source, R.id.tvEmptyCorrectAns, "field 'tvEmptyCorrectAns'", TextView.class);
    target.llJX = finder.findRequiredViewAsType(source, R.id.ll_JX, "field 'llJX'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btnEmptyAdd, "field 'btnEmptyAdd' and method 'onClick'");
    target.btnEmptyAdd = finder.castView(view, R.id.btnEmptyAdd, "field 'btnEmptyAdd'", Button.class);
    view2131230804 = view;
    // Both listeners call the same onClick, which tells the buttons apart by the view it receives.
    // Debouncing lets only one click of a quick double tap through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnEmptyLearn, "field 'btnEmptyLearn' and method 'onClick'");
    target.btnEmptyLearn = finder.castView(view, R.id.btnEmptyLearn, "field 'btnEmptyLearn'", Button.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llISZG = finder.findRequiredViewAsType(source, R.id.ll_ISZG, "field 'llISZG'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tvContent = null;
    target.lvMulti = null;
    target.tvEmptyCorrectRate = null;
    target.tvEmptyAns1 = null;
    target.tvEmptyAns2 = null;
    target.llXQ = null;
    target.tvEmptyExplain = null;
    target.tvEmptyCorrectAns = null;
    target.llJX = null;
    target.btnEmptyAdd = null;
    target.btnEmptyLearn = null;
    target.llISZG = null;

    // Clearing the listeners drops their reference to the fragment, whose fields are already null
    // at this point.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;

    this.target = null;
  }
}
