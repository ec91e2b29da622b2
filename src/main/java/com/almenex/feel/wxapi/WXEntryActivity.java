/*
 * An Activity with no UI that WeChat opens with its reply. onCreate hands the intent to the shared
 * API, and onResp maps the response's error code to success, cancel or failure. It then calls the
 * static callback stored for that response type, and the activity finishes.
 */
package com.almenex.feel.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.almenex.feel.utils.wx.WxLoginUtil;
import com.almenex.feel.utils.wx.WxPayUtil;
import com.almenex.feel.utils.wx.WxShareUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页：微信把登录、分享（和支付）的结果交回这里，再转给对应的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls onResp or onReq on this handler.
        WxLoginUtil.getApi().handleIntent(getIntent(), this);
        // Finishes at once; there is no layout to show.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than ERR_OK and ERR_USER_CANCEL is passed on as a failure with that code.
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        boolean cancel = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
        // A response whose callback is null is dropped. Callbacks are not cleared afterwards, so
        // they stay set for the next response of the same type.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && WxLoginUtil.callBack != null) {
            if (ok) {
                WxLoginUtil.callBack.succeed(((SendAuth.Resp) resp).code);
            } else if (cancel) {
                WxLoginUtil.callBack.userCancle();
            } else {
                WxLoginUtil.callBack.faild(resp.errCode);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && WxShareUtil.callBack != null) {
            if (ok) {
                WxShareUtil.callBack.succeed();
            } else if (cancel) {
                WxShareUtil.callBack.userCancle();
            } else {
                WxShareUtil.callBack.faild(resp.errCode);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WxPayUtil.callBack != null) {
            if (ok) {
                WxPayUtil.callBack.succeed();
            } else if (cancel) {
                WxPayUtil.callBack.userCancle();
            } else {
                WxPayUtil.callBack.faild(resp.errCode);
            }
        }
    }
}
