/*
 * Receives the outcome of WxShareUtil.shareWebMessage as routed by WXEntryActivity.
 */
package com.almenex.feel.utils.wx.callback;

/**
 * 微信分享结果
 */
public interface ShareEntryCallBack {
    void succeed();

    void faild(int errorCode);

    void userCancle();

    void wxNoInstalled();
}
