/*
 * Fills a WebViewActivity's web view, icon, name label and top bar fields with views looked up by
 * resource id from a source, and nulls them again in unbind. No click listeners are set here, so
 * unbind only clears the fields and the target. Calling unbind a second time throws.
 */
package com.jalvobex.nw.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.web = finder.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.ivShis = finder.findRequiredViewAsType(source, R.id.iv_shis, "field 'ivShis'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.topRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web = null;
    target.ivShis = null;
    target.tvName = null;
    target.topRl = null;

    this.target = null;
  }
}
