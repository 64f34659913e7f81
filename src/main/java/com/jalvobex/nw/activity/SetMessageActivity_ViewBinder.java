/*
 * Gives the binding framework a factory that creates a SetMessageActivity_ViewBinding for a given
 * activity and view source.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetMessageActivity_ViewBinder implements ViewBinder<SetMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, SetMessageActivity target, Object source) {
    return new SetMessageActivity_ViewBinding<>(target, finder, source);
  }
}
