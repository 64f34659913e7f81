/*
 * Lets ButterKnife bind a ClassRecordActivity by creating a ClassRecordActivity_ViewBinding, which
 * is returned as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassRecordActivity_ViewBinder implements ViewBinder<ClassRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassRecordActivity target, Object source) {
    return new ClassRecordActivity_ViewBinding<>(target, finder, source);
  }
}
