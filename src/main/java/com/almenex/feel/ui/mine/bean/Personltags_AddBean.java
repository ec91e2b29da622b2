/*
 * Keeps only the status code of the reply; there is no message.
 */
package com.almenex.feel.ui.mine.bean;

/**
 * 个性标签添加、删除结果
 */
public class Personltags_AddBean {
    private int code;

    public int getCode() {
        return code;
    }
}
