/*
 * Butterknife binder that wraps the fragment, finder and source in a new CupFragment_ViewBinding,
 * which the caller receives as the Unbinder.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CupFragment_ViewBinder implements ViewBinder<CupFragment> {
  @Override
  public Unbinder bind(Finder finder, CupFragment target, Object source) {
    return new CupFragment_ViewBinding<>(target, finder, source);
  }
}
