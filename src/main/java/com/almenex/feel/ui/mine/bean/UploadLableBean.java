/*
 * Keeps the status code and message of a reply and nothing else.
 */
package com.almenex.feel.ui.mine.bean;

/**
 * 兴趣标签上传结果
 */
public class UploadLableBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
