/*
 * Keeps only the status code and message of a reply.
 */
package com.almenex.feel.ui.news.frament.bean;

/**
 * 删除的结果
 */
public class DeleteNewsBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
