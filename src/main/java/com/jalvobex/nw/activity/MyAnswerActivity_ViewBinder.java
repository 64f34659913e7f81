/*
 * Builds a MyAnswerActivity_ViewBinding for the activity that ButterKnife.bind passes in onCreate;
 * the binding's constructor does all the work.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAnswerActivity_ViewBinder implements ViewBinder<MyAnswerActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAnswerActivity target, Object source) {
    return new MyAnswerActivity_ViewBinding<>(target, finder, source);
  }
}
