/*
 * Butter Knife calls this to bind ReportActivity2; it creates a ReportActivity2_ViewBinding, which
 * does the lookups and returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportActivity2_ViewBinder implements ViewBinder<ReportActivity2> {
  @Override
  public Unbinder bind(Finder finder, ReportActivity2 target, Object source) {
    return new ReportActivity2_ViewBinding<>(target, finder, source);
  }
}
