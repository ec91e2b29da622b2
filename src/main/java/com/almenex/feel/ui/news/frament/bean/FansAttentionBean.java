/*
 * Wraps a status code, a message and a list of follow records. Each record has two name strings,
 * two nickname/headpath pairs, plain profile strings and an integer similarity. The profile fields
 * here are named age, sex, city and constellation, while GetByUsernameBean uses a gz prefix for
 * the same kind of data, so the two types cannot share one reader without mapping.
 */
package com.almenex.feel.ui.news.frament.bean;

import java.util.List;

/**
 * 我的粉丝：username 为粉丝，followname 为自己，其余为粉丝的资料
 */
public class FansAttentionBean {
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
        /**
         * Both the plain and the gz-prefixed nickname/headpath pairs are present; the reply
         * decides which person each pair describes, not this class.
         */
        private String gznickname;
        private String gzheadpath;
        /**
         * Age is a string, so parse it before any numeric use.
         */
        private String age;
        private String sex;
        private String city;
        private String constellation;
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

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getSimilarity() {
            return similarity;
        }
    }
}
