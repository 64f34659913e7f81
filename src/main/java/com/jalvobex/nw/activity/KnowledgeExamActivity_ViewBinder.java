/*
 * Creates a KnowledgeExamActivity_ViewBinding for the activity; its constructor does all view
 * lookup and listener wiring, and the returned Unbinder undoes it.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeExamActivity_ViewBinder implements ViewBinder<KnowledgeExamActivity> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeExamActivity target, Object source) {
    return new KnowledgeExamActivity_ViewBinding<>(target, finder, source);
  }
}
