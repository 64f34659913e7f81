/*
 * Lets ButterKnife bind SearchDetailActivity by creating its SearchDetailActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchDetailActivity_ViewBinder implements ViewBinder<SearchDetailActivity> {
  @Override public Unbinder bind(Finder finder, SearchDetailActivity target, Object source) {
    return new SearchDetailActivity_ViewBinding<>(target, finder, source);
  }
}
