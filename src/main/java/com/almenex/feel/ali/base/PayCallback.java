/*
 * Receives a payment's outcome, tagged with the channel that produced it.
 */
package com.almenex.feel.ali.base;

public interface PayCallback {
    void onComplete(PAY_TYPE type, String data);

    void onCancel(PAY_TYPE type);

    void onFail(PAY_TYPE type, String desc);

}
