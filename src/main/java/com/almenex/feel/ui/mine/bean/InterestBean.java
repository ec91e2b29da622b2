/*
 * Holds a status code and four strings, juhui, tandian, meishi and wanle, one for each category.
 */
package com.almenex.feel.ui.mine.bean;

/**
 * 已选兴趣标签：每类为逗号分隔的标签名
 */
public class InterestBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Split each string on commas to get the tags: "a,b" yields two. On an empty string,
         * String.split returns one empty element, so test for empty or null before splitting.
         */
        private String juhui;
        private String tandian;
        private String meishi;
        private String wanle;

        public String getJuhui() {
            return juhui;
        }

        public String getTandian() {
            return tandian;
        }

        public String getMeishi() {
            return meishi;
        }

        public String getWanle() {
            return wanle;
        }
    }
}
