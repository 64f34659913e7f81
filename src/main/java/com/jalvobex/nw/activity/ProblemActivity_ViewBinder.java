/*
 * Butterknife entry point: bind builds a ProblemActivity_ViewBinding, whose constructor performs
 * every view lookup, and returns it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProblemActivity_ViewBinder implements ViewBinder<ProblemActivity> {
  @Override
  public Unbinder bind(Finder finder, ProblemActivity target, Object source) {
    return new ProblemActivity_ViewBinding<>(target, finder, source);
  }
}
