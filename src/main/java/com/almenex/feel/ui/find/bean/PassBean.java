/*
 * Keeps only the numeric status code; there is no message field to read.
 */
package com.almenex.feel.ui.find.bean;

/**
 * 设置支付密码的回复
 */
public class PassBean {
    private int code;

    public int getCode() {
        return code;
    }
}
