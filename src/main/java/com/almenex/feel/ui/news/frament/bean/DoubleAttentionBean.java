package com.almenex.feel.ui.news.frament.bean;

import java.util.List;

/**
 * 互相关注的人：字段同关注列表
 */
public class DoubleAttentionBean {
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
        private String username;
        private String followname;
        private String nickname;
        private String headpath;
        private String gznickname;
        private String gzheadpath;
        private String gzage;
        private String gzsex;
        private String gzcity;
        private String gzconstellation;
        private int similarity;

        public String getUsername() {
            return username;
        }

        public String getFollowname() {
            return followname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadpath() {
            return headpath;
        }

        public String getGznickname() {
            return gznickname;
        }

        public String getGzheadpath() {
            return gzheadpath;
        }

        public String getGzage() {
            return gzage;
        }

        public String getGzsex() {
            return gzsex;
        }

        public String getGzcity() {
            return gzcity;
        }

        public String getGzconstellation() {
            return gzconstellation;
        }

        public int getSimilarity() {
            return similarity;
        }
    }
}
