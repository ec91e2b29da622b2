/*
 * Wraps a status code, a message and a list of cities, each with a numeric id, a name, a pinyin
 * string and a path string.
 */
package com.almenex.feel.ui.meet.bean;

import java.util.List;

/**
 * 城市列表
 */
public class FindallBean {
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
        private int ci_id;
        private String ci_name;
        /**
         * Nothing here sorts or groups entries by this field; any ordering by ci_pinyin is left to
         * the reader.
         */
        private String ci_pinyin;
        private String ci_path;

        public int getCi_id() {
            return ci_id;
        }

        public String getCi_name() {
            return ci_name;
        }

        public String getCi_pinyin() {
            return ci_pinyin;
        }

        public String getCi_path() {
            return ci_path;
        }
    }
}
