// Stand-in for the WMRichTextEditor library's preference helper
// (com.widemouth.library.util): values kept in its own SharedPreferences file.
package com.widemouth.library.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceAreUtils {

    private static final String FILE_NAME = "are_shared_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
