// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, payV2 API): no Alipay here, so every
// payment ends unpaid: resultStatus "6001" (user cancelled) with a memo, as the SDK reports it.
// Like the SDK's, payV2 blocks; call it off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
