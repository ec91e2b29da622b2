// Stand-in for the xcoder utility library (com.xcoder.lib.utils): static logging through
// android.util.Log.
package com.xcoder.lib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
