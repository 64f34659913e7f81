/*
 * Butter Knife entry point for ResearchFragment: it creates a ResearchFragment_ViewBinding that
 * binds the views and serves as the Unbinder.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ResearchFragment_ViewBinder implements ViewBinder<ResearchFragment> {
  @Override
  public Unbinder bind(Finder finder, ResearchFragment target, Object source) {
    return new ResearchFragment_ViewBinding<>(target, finder, source);
  }
}
