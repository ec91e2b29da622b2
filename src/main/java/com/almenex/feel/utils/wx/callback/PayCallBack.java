/*
 * Receives the outcome of WxPayUtil.payWeChat as routed from WeChat's reply.
 */
package com.almenex.feel.utils.wx.callback;

/**
 * 微信支付结果
 */
public interface PayCallBack {
    void succeed();

    void faild(int errorCode);

    void userCancle();

    void wxNoInstalled();
}
