/*
 * Gives Butter Knife its ViewBinder for AnswerActivity: bind passes finder, target and source to a
 * new AnswerActivity_ViewBinding, returned as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerActivity_ViewBinder implements ViewBinder<AnswerActivity> {
    @Override
    public Unbinder bind(Finder finder, AnswerActivity target, Object source) {
        return new AnswerActivity_ViewBinding<>(target, finder, source);
    }
}
