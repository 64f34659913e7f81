/*
 * Supplies Butter Knife's binder for ExamFragment, delegating each bind call to a new
 * ExamFragment_ViewBinding.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExamFragment_ViewBinder implements ViewBinder<ExamFragment> {
  @Override
  public Unbinder bind(Finder finder, ExamFragment target, Object source) {
    // Argument order differs from bind's: target comes before finder and source.
    return new ExamFragment_ViewBinding<>(target, finder, source);
  }
}
