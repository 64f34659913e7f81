/*
 * Looks up each required view of a PushNewsActivity through the Finder, casts it and stores it on
 * the target, and sends clicks on the back icon and the llBOTTOm layout to onViewClicked through
 * debouncing listeners. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind nulls every view field on the target, clears both listeners, then drops the
 * target, so a second call throws.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushNewsActivity_ViewBinding<T extends PushNewsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back icon only so unbind can clear its listener; the next field does the same for
   * llBOTTOm.
   */
  private View view2131296624;

  private View view2131296685;

  @UiThread
  public PushNewsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws rather than returning null when the view is absent, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Stored as a plain View, so no type is checked by a cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.titleBgColor = finder.findRequiredViewAsType(source, R.id.title_bg_color, "field 'titleBgColor'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.llBOTTOm, "field 'llBOTTOm' and method 'onViewClicked'");
    target.llBOTTOm = finder.castView(view, R.id.llBOTTOm, "field 'llBOTTOm'", LinearLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhoto = finder.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.view = null;
    target.titleBgColor = null;
    target.llBOTTOm = null;
    target.rvPhoto = null;
    target.refresh = null;

    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;

    // Cleared last, so a repeated unbind hits the null check above and throws.
    this.target = null;
  }
}
