/*
 * Butter Knife calls this to bind AccountActivity; it builds an AccountActivity_ViewBinding, which
 * does all lookups and listener wiring.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountActivity_ViewBinder implements ViewBinder<AccountActivity> {
  @Override
  public Unbinder bind(Finder finder, AccountActivity target, Object source) {
    return new AccountActivity_ViewBinding<>(target, finder, source);
  }
}
