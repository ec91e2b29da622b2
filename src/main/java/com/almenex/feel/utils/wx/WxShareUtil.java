/*
 * Shares a web page link, with a title, a description and thumbnail bytes, to the WeChat scene
 * chosen by ShareType, using WxLoginUtil's API.
 */
package com.almenex.feel.utils.wx;

import com.almenex.feel.utils.wx.bean.ShareType;
import com.almenex.feel.utils.wx.callback.ShareEntryCallBack;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信分享网页，结果由 WXEntryActivity 交给 callBack
 */
public class WxShareUtil {
    public static ShareEntryCallBack callBack;

    public static void shareWebMessage(String url, String title, String description, byte[] thumb, ShareType type, ShareEntryCallBack shareEntryCallBack) {
        if (!WxLoginUtil.getApi().isWXAppInstalled()) {
            shareEntryCallBack.wxNoInstalled();
            return;
        }
        // Replaces any earlier share callback; the not-installed path never stores it.
        callBack = shareEntryCallBack;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-based transaction tag gives each request its own id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // type.scene picks friend chat, Moments or favorites.
        req.scene = type.scene;
        WxLoginUtil.getApi().sendReq(req);
    }
}
