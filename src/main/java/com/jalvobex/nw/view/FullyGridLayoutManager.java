/*
 * Grid layout manager with vertical scrolling turned off, so a grid nested in a scrolling page
 * leaves vertical scroll gestures to the outer container.
 */
package com.jalvobex.nw.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 完整展开所有行的网格（不自己滚动，高度随内容，用于滚动页面中的图片格）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
