/*
 * Binds the message-settings screen's views onto the activity: it fills eleven fields, and five of
 * them also send debounced clicks to the activity's single onViewClicked handler. Clickable views
 * are found, cast and kept in private fields so their listeners can be removed later. The other
 * views are found and cast in one step with findRequiredViewAsType and get no listener. unbind
 * nulls every bound field, removes the five listeners and clears the target, and a second call
 * throws.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class SetMessageActivity_ViewBinding<T extends SetMessageActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; the null check at the start of unbind depends on this.
   */
  protected T target;

  /**
   * There is one entry per view that has a click listener; views bound without a listener are not
   * stored here.
   */
  private View ivShisClickable;
  private View tvNameClickable;
  private View topRlClickable;
  private View imgUrlClickable;
  private View nickNameClickable;

  public SetMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
    target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    ivShisClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_rl, "field 'topRl' and method 'onViewClicked'");
    target.topRl = finder.castView(view, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    topRlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgUrls is bound with no listener, unlike the imgUrl container found just after it.
    target.imgUrls = finder.findRequiredViewAsType(source, R.id.img_urls, "field 'imgUrls'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_url, "field 'imgUrl' and method 'onViewClicked'");
    target.imgUrl = finder.castView(view, R.id.img_url, "field 'imgUrl'", RelativeLayout.class);
    imgUrlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like imgUrls, nickNames is bound for its content only, and its container nickName below is
    // the clickable part.
    target.nickNames = finder.findRequiredViewAsType(source, R.id.nick_names, "field 'nickNames'", TextView.class);
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName' and method 'onViewClicked'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'", RelativeLayout.class);
    nickNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four sex and gname views are bound by type only and get no click handler, so unbind just
    // nulls them.
    target.sexs = finder.findRequiredViewAsType(source, R.id.sexs, "field 'sexs'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", RelativeLayout.class);
    target.gnames = finder.findRequiredViewAsType(source, R.id.gnames, "field 'gnames'", TextView.class);
    target.gname = finder.findRequiredViewAsType(source, R.id.gname, "field 'gname'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The local copy and null check make a repeated unbind throw an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShis = null;
    target.tvName = null;
    target.topRl = null;
    target.imgUrls = null;
    target.imgUrl = null;
    target.nickNames = null;
    target.nickName = null;
    target.sexs = null;
    target.sex = null;
    target.gnames = null;
    target.gname = null;

    // Listeners are removed after the target's fields are nulled; each anonymous listener holds
    // the target, so removing it breaks that reference from the view.
    ivShisClickable.setOnClickListener(null);
    ivShisClickable = null;
    tvNameClickable.setOnClickListener(null);
    tvNameClickable = null;
    topRlClickable.setOnClickListener(null);
    topRlClickable = null;
    imgUrlClickable.setOnClickListener(null);
    imgUrlClickable = null;
    nickNameClickable.setOnClickListener(null);
    nickNameClickable = null;

    // Clearing the target last marks this binding as used up for the check above.
    this.target = null;
  }
}
