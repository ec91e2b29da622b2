/*
 * Receives the outcome of WxLoginUtil.logIn; succeed gets WeChat's authorization code.
 */
package com.almenex.feel.utils.wx.callback;

/**
 * 微信登录结果
 */
public interface LoginEntryCallBack {
    void succeed(String code);

    void wxNoInstalled();

    void userCancle();

    void faild(int errCode);
}
