// Stand-in for PreventKeyboardBlockUtil (com.github.yoyoyaobin:PreventKeyboardBlockUtil, not served): lifts the content so a view stays above the soft keyboard
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class PreventKeyboardBlockUtil {
    private static PreventKeyboardBlockUtil instance;
    private final Activity activity;
    private View content;
    private View btnView;
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) instance = new PreventKeyboardBlockUtil(activity);
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        if (listener != null) return;
        content = activity.findViewById(android.R.id.content);
        listener = () -> {
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            btnView.getLocationOnScreen(location);
            int bottom = location[1] - (int) content.getTranslationY() + btnView.getHeight();
            content.setTranslationY(-Math.max(0, bottom - visible.bottom));
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unRegister() {
        if (listener != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            content.setTranslationY(0);
            listener = null;
        }
        instance = null;
    }
}
