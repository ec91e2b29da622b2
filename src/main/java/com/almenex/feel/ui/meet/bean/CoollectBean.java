/*
 * Holds only a status code and a message; no data part is read.
 */
package com.almenex.feel.ui.meet.bean;

/**
 * 收藏、取消收藏
 */
public class CoollectBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
