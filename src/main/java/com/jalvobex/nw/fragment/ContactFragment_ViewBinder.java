/*
 * ButterKnife binder for ContactFragment: bind passes target, finder and source to a new
 * ContactFragment_ViewBinding and returns it as the Unbinder.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactFragment_ViewBinder implements ViewBinder<ContactFragment> {
  @Override
  public Unbinder bind(Finder finder, ContactFragment target, Object source) {
    return new ContactFragment_ViewBinding<>(target, finder, source);
  }
}
