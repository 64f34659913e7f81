/*
 * Gives access to the application context and shows a toast that is long only when time exceeds
 * 2000: 2000 itself stays short, and 2001 is long.
 */
package com.jalvobex.nw.utils;

import android.content.Context;
import android.widget.Toast;

import com.jalvobex.nw.base.MyApplication;

public class UIUtils {

    public static Context getContext() {
        return MyApplication.context;
    }

    public static void showToast(Context context, String msg, long time) {
        Toast.makeText(context, msg, time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
