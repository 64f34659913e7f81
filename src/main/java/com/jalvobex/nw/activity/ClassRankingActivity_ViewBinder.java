/*
 * Lets ButterKnife bind a ClassRankingActivity by creating a ClassRankingActivity_ViewBinding,
 * which is returned as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassRankingActivity_ViewBinder implements ViewBinder<ClassRankingActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassRankingActivity target, Object source) {
    return new ClassRankingActivity_ViewBinding<>(target, finder, source);
  }
}
