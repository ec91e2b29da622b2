/*
 * Forwards short toasts to ToastUtil, so the same thread rules apply.
 */
package com.almenex.feel.utils.base;

import com.almenex.feel.utils.ToastUtil;

/**
 * 短提示（与 ToastUtil 相同）
 */
public class ToastShowUtils {
    public static void showShort(String msg) {
        ToastUtil.shoShortMsgToast(msg);
    }
}
