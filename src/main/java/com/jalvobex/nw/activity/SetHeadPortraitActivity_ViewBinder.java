/*
 * Lets ButterKnife bind SetHeadPortraitActivity by creating a SetHeadPortraitActivity_ViewBinding
 * and returning it as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetHeadPortraitActivity_ViewBinder implements ViewBinder<SetHeadPortraitActivity> {
  @Override public Unbinder bind(Finder finder, SetHeadPortraitActivity target, Object source) {
    return new SetHeadPortraitActivity_ViewBinding<>(target, finder, source);
  }
}
