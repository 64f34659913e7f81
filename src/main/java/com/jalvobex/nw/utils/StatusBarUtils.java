/*
 * Makes a title bar taller by the system status bar height so its content sits below a translucent
 * status bar.
 */
package com.jalvobex.nw.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏下给标题栏让出状态栏高度
 */
public class StatusBarUtils {

    public static void setPaddingSmart(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows; wrap_content and match_parent are negative and left alone,
        // because the added top padding already enlarges a wrapping view.
        if (lp != null && lp.height > 0) {
            lp.height += height;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
