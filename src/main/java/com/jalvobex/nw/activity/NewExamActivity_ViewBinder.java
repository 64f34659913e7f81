/*
 * Lets ButterKnife bind views into a NewExamActivity by handing the work to
 * NewExamActivity_ViewBinding.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewExamActivity_ViewBinder implements ViewBinder<NewExamActivity> {
  @Override
  public Unbinder bind(Finder finder, NewExamActivity target, Object source) {
    // The new binding object is itself returned as the Unbinder that goes back to the caller.
    return new NewExamActivity_ViewBinding<>(target, finder, source);
  }
}
