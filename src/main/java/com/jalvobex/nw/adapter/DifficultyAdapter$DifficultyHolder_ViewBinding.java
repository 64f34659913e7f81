package com.jalvobex.nw.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class DifficultyAdapter$DifficultyHolder_ViewBinding<T extends DifficultyAdapter.DifficultyHolder> implements Unbinder {
  protected T target;

  public DifficultyAdapter$DifficultyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivKImg = finder.findRequiredViewAsType(source, R.id.iv_k_img, "field 'ivKImg'", ImageView.class);
    target.tvKDescribe = finder.findRequiredViewAsType(source, R.id.tv_k_describe, "field 'tvKDescribe'", TextView.class);
    target.nandu = finder.findRequiredViewAsType(source, R.id.nandu, "field 'nandu'", TextView.class);
    target.rbDiffStar = finder.findRequiredViewAsType(source, R.id.rb_diff_star, "field 'rbDiffStar'", RatingBar.class);
    target.tvJindu = finder.findRequiredViewAsType(source, R.id.tvJindu, "field 'tvJindu'", TextView.class);
    target.tvCw = finder.findRequiredViewAsType(source, R.id.tvCw, "field 'tvCw'", TextView.class);
    target.tvNew = finder.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivKImg = null;
    target.tvKDescribe = null;
    target.nandu = null;
    target.rbDiffStar = null;
    target.tvJindu = null;
    target.tvCw = null;
    target.tvNew = null;

    this.target = null;
  }
}
