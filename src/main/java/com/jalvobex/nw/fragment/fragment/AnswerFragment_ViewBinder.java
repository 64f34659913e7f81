/*
 * Implements ButterKnife's ViewBinder for AnswerFragment by building an
 * AnswerFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.jalvobex.nw.fragment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerFragment_ViewBinder implements ViewBinder<AnswerFragment> {
  @Override public Unbinder bind(Finder finder, final AnswerFragment target, Object source) {
    return new AnswerFragment_ViewBinding<>(target, finder, source);
  }
}
