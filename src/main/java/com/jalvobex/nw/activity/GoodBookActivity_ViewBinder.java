/*
 * Supplies Butter Knife's binder for GoodBookActivity. Its bind method only constructs the
 * binding, which wires all views during construction and is returned as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodBookActivity_ViewBinder implements ViewBinder<GoodBookActivity> {
    @Override
    public Unbinder bind(final Finder finder, final GoodBookActivity target, Object source) {
        return new GoodBookActivity_ViewBinding<>(target, finder, source);
    }
}
