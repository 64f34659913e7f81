/*
 * Creates a ContentFragment_ViewBinding for the given ContentFragment, passing finder and source
 * through unchanged.
 */
package com.jalvobex.nw.fragment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContentFragment_ViewBinder implements ViewBinder<ContentFragment> {
  @Override public Unbinder bind(Finder finder, final ContentFragment target, Object source) {
    return new ContentFragment_ViewBinding<>(target, finder, source);
  }
}
