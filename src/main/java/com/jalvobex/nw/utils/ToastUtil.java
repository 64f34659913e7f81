/*
 * Shows toasts through the application context, so callers need no activity; any duration other
 * than LENGTH_LONG is shown as short.
 */
package com.jalvobex.nw.utils;

import android.widget.Toast;

import com.jalvobex.nw.base.MyApplication;

public class ToastUtil {

    public static void show(CharSequence msg, int duration) {
        Toast.makeText(MyApplication.context, msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId, int duration) {
        show(MyApplication.context.getString(resId), duration);
    }

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }
}
