/*
 * Butter Knife entry point for NameLoginFragment: it binds the fragment's views and returns the
 * binding as the Unbinder.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class NameLoginFragment_ViewBinder implements ViewBinder<NameLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, NameLoginFragment target, Object source) {
    return new NameLoginFragment_ViewBinding<>(target, finder, source);
  }
}
