/*
 * Butter Knife calls this to bind AboutNWActivity; it creates an AboutNWActivity_ViewBinding,
 * which does the lookups, and returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutNWActivity_ViewBinder implements ViewBinder<AboutNWActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutNWActivity target, Object source) {
    return new AboutNWActivity_ViewBinding<>(target, finder, source);
  }
}
