/*
 * Lets ButterKnife bind a CurriculaFragment's views by creating a CurriculaFragment_ViewBinding
 * from the target, finder and source.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurriculaFragment_ViewBinder implements ViewBinder<CurriculaFragment> {
  @Override
  public Unbinder bind(Finder finder, CurriculaFragment target, Object source) {
    // The new binding object is itself the Unbinder returned to the caller.
    return new CurriculaFragment_ViewBinding<>(target, finder, source);
  }
}
