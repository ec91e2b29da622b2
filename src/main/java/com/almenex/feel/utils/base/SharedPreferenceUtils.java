package com.almenex.feel.utils.base;

import com.hyphenate.easeui.utils.network.SharedPreferenceEaseUtils;

/**
 * The app's preferences: the same store and methods as SharedPreferenceEaseUtils.
 */
public class SharedPreferenceUtils extends SharedPreferenceEaseUtils {
}
