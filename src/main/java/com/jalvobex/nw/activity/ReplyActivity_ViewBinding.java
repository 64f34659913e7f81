package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.green.hand.library.widget.EmojiBoard;
import com.jalvobex.nw.R;

public class ReplyActivity_ViewBinding<T extends ReplyActivity> implements Unbinder {
  protected T target;

  private View view2131297103;

  private View view2131296612;

  private View view2131296599;

  private View view2131296833;

  @UiThread
  public ReplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et = finder.findRequiredViewAsType(source, R.id.edittext, "field 'et'", EditText.class);
    target.rvPhoto = finder.findRequiredViewAsType(source, R.id.rv_edPhoto, "field 'rvPhoto'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBiaoQing, "field 'ivBiaoQing' and method 'onClick'");
    target.ivBiaoQing = finder.castView(view, R.id.ivBiaoQing, "field 'ivBiaoQing'", ImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eb = finder.findRequiredViewAsType(source, R.id.eb, "field 'eb'", EmojiBoard.class);
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_Bottom, "field 'llBottom'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et = null;
    target.rvPhoto = null;
    target.tvSubmit = null;
    target.ivPhoto = null;
    target.ivBiaoQing = null;
    target.eb = null;
    target.relativeLayout = null;
    target.llBottom = null;

    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;

    this.target = null;
  }
}
