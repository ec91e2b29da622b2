/*
 * Alipay channel that PayAPI builds for each payment. The callback from the constructor is its
 * only state. Each pay call starts a worker thread that passes payInfo.payParam() to the SDK and
 * reads the returned map back on the UI thread.
 */
package com.almenex.feel.ali.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.almenex.feel.ali.base.IPay;
import com.almenex.feel.ali.base.PAY_TYPE;
import com.almenex.feel.ali.base.PayCallback;
import com.almenex.feel.ali.base.PayInfo;

import java.util.Map;

/**
 * 支付宝渠道：payV2 在子线程调起，结果在主线程回调（9000 成功，6001 取消，其余失败）
 */
public class AliPay implements IPay {
    private final PayCallback callback;
    /**
     * Bound to the main looper, so PayCallback runs on the UI thread even though payV2 returns on
     * the worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliPay(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void pay(final Activity from, final PayInfo info) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs on the worker thread, outside the try block in PayAPI.pay.
                final Map<String, String> result = new PayTask(from).payV2(info.payParam(), true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            callback.onComplete(PAY_TYPE.ALIPAY, result.get("result"));
                        } else if ("6001".equals(status)) {
                            callback.onCancel(PAY_TYPE.ALIPAY);
                        } else {
                            // A missing resultStatus key also lands here, because
                            // "9000".equals(null) and "6001".equals(null) are both false.
                            callback.onFail(PAY_TYPE.ALIPAY, result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The outcome comes back as payV2's return value, so there are no activity results to handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
    }

    @Override
    public void release() {
    }
}
