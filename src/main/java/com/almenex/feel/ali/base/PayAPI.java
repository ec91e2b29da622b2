/*
 * Entry point for one payment: get fixes the Activity and payment type, and pay builds the
 * matching channel around the callback and starts it, so results reach the caller through
 * PayCallback.
 */
package com.almenex.feel.ali.base;

import android.app.Activity;

import com.almenex.feel.ali.alipay.AliPay;

/**
 * 支付入口：按支付方式交给对应的渠道，结果回调 PayCallback
 */
public class PayAPI {
    private final Activity activity;
    private final PAY_TYPE type;

    private PayAPI(Activity activity, PAY_TYPE type) {
        this.activity = activity;
        this.type = type;
    }

    public static PayAPI get(Activity activity, PAY_TYPE type) {
        return new PayAPI(activity, type);
    }

    public void pay(PayInfo payInfo, PayCallback callback) {
        IPay channel;
        // Only ALIPAY has a channel; any other type fails at once and nothing is started.
        if (type == PAY_TYPE.ALIPAY) {
            channel = new AliPay(callback);
        } else {
            callback.onFail(type, "不支持的支付方式");
            return;
        }
        // Catches only what channel.pay throws synchronously, and AliPay does the payment itself
        // on its own thread.
        try {
            channel.pay(activity, payInfo);
        } catch (Exception e) {
            callback.onFail(type, e.getMessage());
        }
    }
}
