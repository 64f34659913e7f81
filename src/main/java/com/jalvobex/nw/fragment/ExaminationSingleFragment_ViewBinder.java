/*
 * Supplies Butter Knife's ViewBinder for ExaminationSingleFragment; bind returns a new
 * ExaminationSingleFragment_ViewBinding for the given target and source as the Unbinder.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationSingleFragment_ViewBinder implements ViewBinder<ExaminationSingleFragment> {
  @Override
  public Unbinder bind(Finder finder, ExaminationSingleFragment target, Object source) {
    return new ExaminationSingleFragment_ViewBinding<>(target, finder, source);
  }
}
