/*
 * Wraps a status code, a message and a list of entries that each hold a single path string. The
 * list can be null as well as empty.
 */
package com.almenex.feel.ui.find.bean;

import java.util.List;

/**
 * 发现页轮播图
 */
public class ListplaypictureBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
