/*
 * Looks up the activity's views in the given source, stores them in the target's fields, and sends
 * clicks on four of them to the target's single onViewClicked handler. All lookup and listener
 * wiring happens in the constructor. The unbind method reverses it by nulling the target's fields,
 * detaching the four listeners and dropping the target reference. Because the target is cleared
 * last, a second call to unbind fails instead of passing silently.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.nw.R;

public class GoodBookActivity_ViewBinding<T extends GoodBookActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are also kept here, apart from the target's fields, so that unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View ivShisClickView;

    private View tvManageClickView;

    private View errorSearchClickView;

    private View printClickView;

    public GoodBookActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the id is absent, so a
        // layout missing any of these views makes construction fail.
        view = finder.findRequiredView(source, R.id.iv_shis, "field 'ivShis' and method 'onViewClicked'");
        target.ivShis = finder.castView(view, R.id.iv_shis, "field 'ivShis'", ImageView.class);
        ivShisClickView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once. The handler receives the clicked view and must tell the four
        // sources apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without click handling are found and cast in one step, and this binding keeps no
        // extra field for them.
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

        view = finder.findRequiredView(source, R.id.tvManage, "field 'tvManage' and method 'onViewClicked'");
        target.tvManage = finder.castView(view, R.id.tvManage, "field 'tvManage'", TextView.class);
        tvManageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.error_search, "field 'errorSearch' and method 'onViewClicked'");
        target.errorSearch = finder.castView(view, R.id.error_search, "field 'errorSearch'", ImageView.class);
        errorSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.topRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
        target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

        view = finder.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
        target.print = finder.castView(view, R.id.print, "field 'print'", ImageView.class);
        printClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // This guards against a second unbind, because this.target is set to null only at the very
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivShis = null;
        target.tvName = null;
        target.tvManage = null;
        target.errorSearch = null;
        target.topRl = null;
        target.tab = null;
        target.vp = null;
        target.print = null;

        ivShisClickView.setOnClickListener(null);
        ivShisClickView = null;
        tvManageClickView.setOnClickListener(null);
        tvManageClickView = null;
        errorSearchClickView.setOnClickListener(null);
        errorSearchClickView = null;
        printClickView.setOnClickListener(null);
        printClickView = null;

        this.target = null;
    }
}
