/*
 * Holds a status code and a plain String data field, with no nested object.
 */
package com.almenex.feel.ui.mine.bean;

/**
 * 头像上传结果：data 为新头像路径
 */
public class UpdateImageBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
