/*
 * Starts a WeChat payment from an order prepared on the server, copying its fields into a PayReq
 * sent through WxLoginUtil's API.
 */
package com.almenex.feel.utils.wx;

import com.almenex.feel.utils.wx.bean.WxPay;
import com.almenex.feel.utils.wx.callback.PayCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付：用服务端下的单调起微信，结果由 WXPayEntryActivity 交给 callBack
 */
public class WxPayUtil {
    public static PayCallBack callBack;

    public static void payWeChat(WxPay wxPay, PayCallBack payCallBack) {
        if (!WxLoginUtil.getApi().isWXAppInstalled()) {
            payCallBack.wxNoInstalled();
            return;
        }
        // Set only once WeChat is known to be installed; the response handler reads it, and a new
        // payment replaces it.
        callBack = payCallBack;
        PayReq req = new PayReq();
        req.appId = wxPay.getAppId();
        req.partnerId = wxPay.getPartnerId();
        req.prepayId = wxPay.getPrepayId();
        req.packageValue = wxPay.getPackageValue();
        req.nonceStr = wxPay.getNonceStr();
        req.timeStamp = wxPay.getTimeStamp();
        req.sign = wxPay.getSign();
        WxLoginUtil.getApi().sendReq(req);
    }
}
