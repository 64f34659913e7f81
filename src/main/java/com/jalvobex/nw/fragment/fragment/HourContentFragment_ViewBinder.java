/*
 * Hands ButterKnife a factory for HourContentFragment: each bind call builds a new
 * HourContentFragment_ViewBinding that fills the target's views from source.
 */
package com.jalvobex.nw.fragment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HourContentFragment_ViewBinder implements ViewBinder<HourContentFragment> {
  @Override
  public Unbinder bind(Finder finder, HourContentFragment target, Object source) {
    return new HourContentFragment_ViewBinding<>(target, finder, source);
  }
}
