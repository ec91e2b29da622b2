/*
 * Holds the single WeChat IWXAPI that pay and share also use, and starts the login flow. WeChat's
 * reply arrives in WXEntryActivity, which passes it on through the static callBack.
 */
package com.almenex.feel.utils.wx;

import com.almenex.feel.app.BaseApp;
import com.almenex.feel.utils.wx.callback.LoginEntryCallBack;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：发出授权请求，WXEntryActivity 收到微信的回复后交给 callBack
 */
public class WxLoginUtil {
    /**
     * 微信开放平台的 AppID（未配置）
     */
    public static final String APP_ID = "";
    private static IWXAPI api;
    public static LoginEntryCallBack callBack;

    public static IWXAPI getApi() {
        if (api == null) {
            // Created and registered on first use; every later call reuses it.
            api = WXAPIFactory.createWXAPI(BaseApp.getAppInstance(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    public static void logIn(LoginEntryCallBack loginEntryCallBack) {
        if (!getApi().isWXAppInstalled()) {
            loginEntryCallBack.wxNoInstalled();
            return;
        }
        // Stored only after the install check; each login replaces the previous receiver.
        callBack = loginEntryCallBack;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "feel_login";
        getApi().sendReq(req);
    }
}
