/*
 * Attaches the views of a VipActivity screen to the activity's fields, and clears them again.
 * These are the back icon, the title, the header, the avatar, the nickname, the VIP badge, the
 * expiry text and the VIP list. The constructor finds each required view by id in the source and
 * wires a debounced click on the back icon to onViewClicked. unbind then nulls every field it set,
 * removes that listener and drops the target, so it can run only once.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can detach its click listener.
   */
  private View view2131296624;

  public VipActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back icon needs both a field and a click handler, so it is found once and then cast.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, because no type is requested for this id.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.titleBgColor = finder.findRequiredViewAsType(source, R.id.title_bg_color, "field 'titleBgColor'", RelativeLayout.class);
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvNicename = finder.findRequiredViewAsType(source, R.id.tv_nicename, "field 'tvNicename'", TextView.class);
    target.ivVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.LLVip = finder.findRequiredViewAsType(source, R.id.LL_vip, "field 'LLVip'", LinearLayout.class);
    target.tvVipEnd = finder.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'tvVipEnd'", TextView.class);
    target.RL1 = finder.findRequiredViewAsType(source, R.id.RL_1, "field 'RL1'", RelativeLayout.class);
    target.vipRv = finder.findRequiredViewAsType(source, R.id.vip_rv, "field 'vipRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls throw, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.view = null;
    target.titleBgColor = null;
    target.ivHeadImg = null;
    target.tvNicename = null;
    target.ivVip = null;
    target.LLVip = null;
    target.tvVipEnd = null;
    target.RL1 = null;
    target.vipRv = null;

    // The listener is removed before the reference is dropped; otherwise the icon would keep
    // calling into a released target.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;

    this.target = null;
  }
}
