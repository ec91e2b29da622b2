package com.almenex.feel.wxapi;

/**
 * 微信支付的回调页（微信按约定把支付结果交给此页）
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
