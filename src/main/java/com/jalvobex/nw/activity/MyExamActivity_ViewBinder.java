/*
 * Hands ButterKnife's bind request for a MyExamActivity to a new MyExamActivity_ViewBinding, which
 * does the lookups and is returned as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExamActivity_ViewBinder implements ViewBinder<MyExamActivity> {
  @Override
  public Unbinder bind(Finder finder, MyExamActivity target, Object source) {
    return new MyExamActivity_ViewBinding<>(target, finder, source);
  }
}
