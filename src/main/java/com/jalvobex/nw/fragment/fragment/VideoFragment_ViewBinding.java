/*
 * Binds views found in source to the fields of a VideoFragment target and sends clicks on three of
 * them to target.onClick. The constructor looks up each view by resource id through the Finder,
 * which fails when a required view is missing. The three clickable views are also kept in fields
 * so that unbind can later remove their listeners. unbind clears every target field, removes those
 * listeners and drops the target, and may run only once per binding.
 */
package com.jalvobex.nw.fragment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.jzvd.JzvdStd;

import com.jalvobex.nw.R;
import com.jalvobex.nw.view.HtmlView;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  /**
   * This clickable view is kept only so that unbind can remove its listener. The two fields below
   * serve the same purpose.
   */
  private View view2131297112;

  private View view2131297023;

  private View view2131297073;

  public VideoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.jzVideo = finder.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The view is looked up once and then reused for the field cast, the listener and the stored
    // reference, so all three refer to the same instance.
    view = finder.findRequiredView(source, R.id.tvVideoAdd, "field 'tvVideoAdd' and method 'onClick'");
    target.tvVideoAdd = finder.castView(view, R.id.tvVideoAdd, "field 'tvVideoAdd'", TextView.class);
    view2131297112 = view;
    // All three clickable views forward their clicks to the same target.onClick, which has to tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.htmlDes = finder.findRequiredViewAsType(source, R.id.tvVideoDes, "field 'htmlDes'", HtmlView.class);
    view = finder.findRequiredView(source, R.id.tvBottomProblem, "field 'tvBottomProblem' and method 'onClick'");
    target.tvBottomProblem = finder.castView(view, R.id.tvBottomProblem, "field 'tvBottomProblem'", TextView.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'", Button.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddName = finder.findRequiredViewAsType(source, R.id.tvAddName, "field 'tvAddName'", TextView.class);
    target.btnVideoAddStar = finder.findRequiredViewAsType(source, R.id.btnVideoAddStar, "field 'btnVideoAddStar'", Button.class);
    target.llwhite = finder.findRequiredViewAsType(source, R.id.llwhite, "field 'llwhite'", LinearLayout.class);
    target.examLoading2 = finder.findRequiredViewAsType(source, R.id.exam_loading2, "field 'examLoading2'", RelativeLayout.class);
    target.examVideo = finder.findRequiredViewAsType(source, R.id.exam_video, "field 'examVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jzVideo = null;
    target.imageView = null;
    target.tvVideoAdd = null;
    target.htmlDes = null;
    target.tvBottomProblem = null;
    target.tvNext = null;
    target.tvAddName = null;
    target.btnVideoAddStar = null;
    target.llwhite = null;
    target.examLoading2 = null;
    target.examVideo = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views could
    // keep the target reachable after unbinding.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;

    this.target = null;
  }
}
