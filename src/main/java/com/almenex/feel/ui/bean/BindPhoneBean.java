/*
 * Reply holder with code, msg and a nested data object carrying only u_openid; every field has
 * only a getter.
 */
package com.almenex.feel.ui.bean;

/**
 * 微信号未绑定时的回复：带上 openid，绑定手机号时再传回
 */
public class BindPhoneBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String u_openid;

        public String getU_openid() {
            return u_openid;
        }
    }
}
