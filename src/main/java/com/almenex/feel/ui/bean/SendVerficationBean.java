/*
 * Carries only a numeric status code and a message string.
 */
package com.almenex.feel.ui.bean;

/**
 * 发送验证码的回复
 */
public class SendVerficationBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
