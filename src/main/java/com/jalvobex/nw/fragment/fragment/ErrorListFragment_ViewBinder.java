/*
 * Butter Knife view binder that builds the view binding for an ErrorListFragment and returns it as
 * the Unbinder that undoes it.
 */
package com.jalvobex.nw.fragment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErrorListFragment_ViewBinder implements ViewBinder<ErrorListFragment> {
  @Override
  public Unbinder bind(Finder finder, ErrorListFragment target, Object source) {
    return new ErrorListFragment_ViewBinding<>(target, finder, source);
  }
}
