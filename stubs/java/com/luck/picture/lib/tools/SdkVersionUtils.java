// Stand-in for PictureSelector 2.5 (com.github.LuckSiege:PictureSelector, not served): Android version check
package com.luck.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
