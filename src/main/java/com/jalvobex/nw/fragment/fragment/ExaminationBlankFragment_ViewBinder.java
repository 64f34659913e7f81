/*
 * Butter Knife view binder for ExaminationBlankFragment; bind reorders its arguments, passing
 * target before finder and source, to the binding constructor.
 */
package com.jalvobex.nw.fragment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationBlankFragment_ViewBinder implements ViewBinder<ExaminationBlankFragment> {
  @Override
  public Unbinder bind(Finder finder, ExaminationBlankFragment target, Object source) {
    return new ExaminationBlankFragment_ViewBinding<>(target, finder, source);
  }
}
