/*
 * Builds a MoreAdapter$ViewHolder_ViewBinding for the given holder, whose constructor does all the
 * view lookups, and returns it as the Unbinder.
 */
package com.jalvobex.nw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreAdapter$ViewHolder_ViewBinder
  implements ViewBinder<MoreAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, MoreAdapter.ViewHolder holder, Object source)
  {
    return new MoreAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
