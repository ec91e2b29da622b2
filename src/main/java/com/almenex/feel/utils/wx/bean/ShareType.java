/*
 * Maps each share target to the WeChat SDK scene constant that WxShareUtil copies into the
 * request.
 */
package com.almenex.feel.utils.wx.bean;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享到：微信好友、朋友圈、收藏
 */
public enum ShareType {
    WXSceneSession(SendMessageToWX.Req.WXSceneSession),
    WXSceneTimeline(SendMessageToWX.Req.WXSceneTimeline),
    WXSceneFavorite(SendMessageToWX.Req.WXSceneFavorite);

    public final int scene;

    ShareType(int scene) {
        this.scene = scene;
    }
}
