/*
 * Creates the binding for DifficultyMoreActivity and returns it as the Unbinder that later
 * releases the attached views.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DifficultyMoreActivity_ViewBinder implements ViewBinder<DifficultyMoreActivity> {
  @Override
  public Unbinder bind(Finder finder, DifficultyMoreActivity target, Object source) {
    return new DifficultyMoreActivity_ViewBinding<>(target, finder, source);
  }
}
