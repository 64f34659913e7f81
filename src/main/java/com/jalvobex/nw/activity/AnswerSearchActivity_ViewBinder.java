/*
 * Gives Butter Knife its ViewBinder for AnswerSearchActivity: bind passes finder, target and
 * source to a new AnswerSearchActivity_ViewBinding, returned as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerSearchActivity_ViewBinder implements ViewBinder<AnswerSearchActivity> {
    @Override
    public Unbinder bind(Finder finder, AnswerSearchActivity target, Object source) {
        return new AnswerSearchActivity_ViewBinding<>(target, finder, source);
    }
}
