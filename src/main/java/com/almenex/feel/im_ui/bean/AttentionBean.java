/*
 * Read-only code and message; both stay 0 and null unless set from outside.
 */
package com.almenex.feel.im_ui.bean;

/**
 * 关注/取消关注的结果
 */
public class AttentionBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
