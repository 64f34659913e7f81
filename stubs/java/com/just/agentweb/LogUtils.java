// Stand-in for AgentWeb 4.0 (com.just.agentweb:agentweb, not served): error log helper
package com.just.agentweb;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
