/*
 * Implements ButterKnife's ViewBinder for ClassRecordFragment by building a
 * ClassRecordFragment_ViewBinding from the finder, target and source, returned as the Unbinder.
 */
package com.jalvobex.nw.fragment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassRecordFragment_ViewBinder implements ViewBinder<ClassRecordFragment> {
  @Override public Unbinder bind(Finder finder, final ClassRecordFragment target, Object source) {
    return new ClassRecordFragment_ViewBinding<>(target, finder, source);
  }
}
