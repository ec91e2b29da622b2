/*
 * Here data is a plain String rather than an object, so the whole text arrives in a single field.
 */
package com.almenex.feel.ui.mine.bean;

/**
 * 协议内容
 */
public class AboutBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
