/*
 * Gives Butter Knife its entry point for CodeLoginFragment: bind builds a
 * CodeLoginFragment_ViewBinding, which looks up the views and is returned as the Unbinder that
 * later clears them.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CodeLoginFragment_ViewBinder implements ViewBinder<CodeLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, CodeLoginFragment target, Object source) {
    return new CodeLoginFragment_ViewBinding<>(target, finder, source);
  }
}
