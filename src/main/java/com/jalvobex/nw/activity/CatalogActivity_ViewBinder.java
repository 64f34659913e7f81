/*
 * Gives Butter Knife its ViewBinder for CatalogActivity: bind passes finder, target and source to
 * a new CatalogActivity_ViewBinding, returned as the Unbinder.
 */
package com.jalvobex.nw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CatalogActivity_ViewBinder implements ViewBinder<CatalogActivity> {
    @Override
    public Unbinder bind(Finder finder, CatalogActivity target, Object source) {
        return new CatalogActivity_ViewBinding<>(target, finder, source);
    }
}
