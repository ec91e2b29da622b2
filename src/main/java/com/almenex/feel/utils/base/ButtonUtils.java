/*
 * Returns true only when at least 1000 ms have passed since the previous call. Every call resets
 * the timer, so taps 500 ms apart give false after the first one.
 */
package com.almenex.feel.utils.base;

/**
 * 防止连续点击：距上一次点击超过1秒才返回 true
 */
public class ButtonUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return allowed;
    }
}
