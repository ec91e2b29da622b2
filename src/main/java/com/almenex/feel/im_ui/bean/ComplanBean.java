/*
 * Read-only code and message, left at 0 and null unless set from outside.
 */
package com.almenex.feel.im_ui.bean;

/**
 * 投诉的回复
 */
public class ComplanBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
