/*
 * Supplies Butter Knife's ViewBinder for ExaminationMultipleFragment: bind builds the matching
 * ViewBinding, whose constructor does every lookup, and returns it as the Unbinder.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationMultipleFragment_ViewBinder implements ViewBinder<ExaminationMultipleFragment> {
  @Override
  public Unbinder bind(Finder finder, ExaminationMultipleFragment target, Object source) {
    return new ExaminationMultipleFragment_ViewBinding<>(target, finder, source);
  }
}
