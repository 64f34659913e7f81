/*
 * Binds a NewKnowledgeExamActivity by building a NewKnowledgeExamActivity_ViewBinding, whose
 * returned Unbinder later clears those bindings.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewKnowledgeExamActivity_ViewBinder implements ViewBinder<NewKnowledgeExamActivity> {
  @Override
  public Unbinder bind(Finder finder, NewKnowledgeExamActivity target, Object source) {
    return new NewKnowledgeExamActivity_ViewBinding<>(target, finder, source);
  }
}
