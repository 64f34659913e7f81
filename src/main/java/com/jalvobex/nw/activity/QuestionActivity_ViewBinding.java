/*
 * Wires a QuestionActivity's views to its fields and routes clicks on four of them to its onClick
 * method. The constructor looks up each view by resource id in source and casts it into the
 * target's field. For clickable views it also keeps the view, so unbind can later detach the
 * listener. unbind reverses this once: it nulls the target's eight view fields, removes the four
 * listeners and drops the target, so a second call throws.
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

import com.green.hand.library.widget.EmojiBoard;
import com.green.hand.library.widget.EmojiEdittext;
import com.jalvobex.nw.R;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Held apart from target.ivClose so unbind can still clear the click listener after it has
   * nulled the activity's field.
   */
  private View ivCloseView;

  private View btnSubmitView;

  private View ivPhotoView;

  private View ivBiaoQingView;

  public QuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the layout lacks ivClose;
    // castView then checks that the view is an ImageView.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // All four clickable views share target.onClick, so that method must tell them apart by the
    // passed view; the debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and typed in one call and are not kept here, since
    // unbind only needs to null the field.
    target.ivCard = finder.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", TextView.class);
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", LinearLayout.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBiaoQing, "field 'ivBiaoQing' and method 'onClick'");
    target.ivBiaoQing = finder.castView(view, R.id.ivBiaoQing, "field 'ivBiaoQing'", ImageView.class);
    ivBiaoQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPhoto = finder.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.et = finder.findRequiredViewAsType(source, R.id.et, "field 'et'", EmojiEdittext.class);
    target.eb = finder.findRequiredViewAsType(source, R.id.eb, "field 'eb'", EmojiBoard.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the listener views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.ivCard = null;
    target.btnSubmit = null;
    target.ivPhoto = null;
    target.ivBiaoQing = null;
    target.rvPhoto = null;
    target.et = null;
    target.eb = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivBiaoQingView.setOnClickListener(null);
    ivBiaoQingView = null;

    this.target = null;
  }
}
