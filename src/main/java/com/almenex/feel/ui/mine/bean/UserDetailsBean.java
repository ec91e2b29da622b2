/*
 * Holds one profile under data: head path, name, age, sex, birthday, city and constellation, all
 * as strings. Only data is mapped, with no code or message, so a null data is the only sign that
 * the profile is missing.
 */
package com.almenex.feel.ui.mine.bean;

/**
 * 用户资料
 */
public class UserDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String u_headpath;
        private String u_name;
        private String u_age;
        /**
         * Sex is a string whose exact values come from the reply and are not checked here.
         */
        private String u_sex;
        private String u_birthday;
        private String u_city;
        private String u_constellation;

        public String getU_headpath() {
            return u_headpath;
        }

        public String getU_name() {
            return u_name;
        }

        public String getU_age() {
            return u_age;
        }

        public String getU_sex() {
            return u_sex;
        }

        public String getU_birthday() {
            return u_birthday;
        }

        public String getU_city() {
            return u_city;
        }

        public String getU_constellation() {
            return u_constellation;
        }
    }
}
