/*
 * Builder used by ButterKnife: asked to bind an OptimizationHolder, it hands the holder, finder
 * and source to OptimizationAdapter$OptimizationHolder_ViewBinding and returns it as the Unbinder.
 */
package com.jalvobex.nw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OptimizationAdapter$OptimizationHolder_ViewBinder
    implements ViewBinder<OptimizationAdapter.OptimizationHolder> {
  @Override
  public Unbinder bind(Finder finder, OptimizationAdapter.OptimizationHolder target, Object source) {
    return new OptimizationAdapter$OptimizationHolder_ViewBinding<>(target, finder, source);
  }
}
