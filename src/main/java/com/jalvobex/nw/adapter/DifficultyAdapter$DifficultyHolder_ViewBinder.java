package com.jalvobex.nw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DifficultyAdapter$DifficultyHolder_ViewBinder
    implements ViewBinder<DifficultyAdapter.DifficultyHolder> {
  @Override
  public Unbinder bind(Finder finder, DifficultyAdapter.DifficultyHolder target, Object source) {
    return new DifficultyAdapter$DifficultyHolder_ViewBinding<>(target, finder, source);
  }
}
