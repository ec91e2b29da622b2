/*
 * Wraps a status code, a message and a data object with two strings, me_path and me_filepath.
 */
package com.almenex.feel.ui.meet.bean;

/**
 * 上传聚会主题图片
 */
public class UpLoadImageBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The two paths are separate values, and nothing here derives one from the other.
         */
        private String me_path;
        private String me_filepath;

        public String getMe_path() {
            return me_path;
        }

        public String getMe_filepath() {
            return me_filepath;
        }
    }
}
