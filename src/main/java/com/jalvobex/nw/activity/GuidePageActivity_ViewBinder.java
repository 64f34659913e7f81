/*
 * Supplies Butter Knife's binder for GuidePageActivity. Its bind method only constructs the
 * binding, which performs all view lookup itself.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuidePageActivity_ViewBinder implements ViewBinder<GuidePageActivity> {
    @Override
    public Unbinder bind(final Finder finder, final GuidePageActivity target, Object source) {
        return new GuidePageActivity_ViewBinding<>(target, finder, source);
    }
}
