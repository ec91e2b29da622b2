package com.almenex.feel.ui.bean;

/**
 * 绑定手机号后微信登录的回复：与手机号登录的回复相同
 */
public class WxLoginBean extends LoginBean {
}
