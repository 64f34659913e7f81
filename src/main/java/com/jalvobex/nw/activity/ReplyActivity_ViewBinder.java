package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReplyActivity_ViewBinder implements ViewBinder<ReplyActivity> {
  @Override
  public Unbinder bind(Finder finder, ReplyActivity target, Object source) {
    return new ReplyActivity_ViewBinding<>(target, finder, source);
  }
}
