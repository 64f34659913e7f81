/*
 * Finds two buttons and a banner in the source and assigns them to the activity's fields. No click
 * listeners are attached, so unbind only nulls those fields and the target.
 */
package com.jalvobex.nw.activity;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.youth.banner.Banner;

public class GuidePageActivity_ViewBinding<T extends GuidePageActivity> implements Unbinder {
    protected T target;

    public GuidePageActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the requested type.
        target.butPatriarch = finder.findRequiredViewAsType(source, R.id.but_patriarch, "field 'butPatriarch'", Button.class);
        target.butStudent = finder.findRequiredViewAsType(source, R.id.but_student, "field 'butStudent'", Button.class);
        target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the target reference is cleared last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.butPatriarch = null;
        target.butStudent = null;
        target.banner = null;

        this.target = null;
    }
}
