/*
 * Creates a MyExamFragment_ViewBinding for the fragment and returns it as the Unbinder that later
 * releases its views.
 */
package com.jalvobex.nw.fragment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExamFragment_ViewBinder implements ViewBinder<MyExamFragment> {
  @Override
  public Unbinder bind(Finder finder, MyExamFragment target, Object source) {
    return new MyExamFragment_ViewBinding<>(target, finder, source);
  }
}
