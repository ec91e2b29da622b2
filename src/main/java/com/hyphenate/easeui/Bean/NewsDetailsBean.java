/*
 * Holds the parsed friend-details reply: an int code, a message and one DataBean. The DataBean
 * carries profile text, four interest fields, a signature and an int status. Every field is
 * private with a getter and no setter, so a JSON parser fills them by reflection, and each field
 * name must equal its JSON key.
 */
package com.hyphenate.easeui.Bean;

/**
 * 好友详情：资料、兴趣标签、个性标签和关注状态
 */
public class NewsDetailsBean {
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
        private String u_headpath;
        private String u_name;
        private String u_birthday;
        private String u_city;
        private String u_constellation;
        /**
         * Age is kept as a string, so comparing or adding ages needs parsing first.
         */
        private String u_age;
        private String u_sex;
        private String juhui;
        private String meishi;
        private String tandian;
        private String wanle;
        private String u_signature;
        /**
         * This is the only numeric field of the data; if the reply omits it, it stays 0.
         */
        private int status;

        public String getU_headpath() {
            return u_headpath;
        }

        public String getU_name() {
            return u_name;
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

        public String getU_age() {
            return u_age;
        }

        public String getU_sex() {
            return u_sex;
        }

        public String getJuhui() {
            return juhui;
        }

        public String getMeishi() {
            return meishi;
        }

        public String getTandian() {
            return tandian;
        }

        public String getWanle() {
            return wanle;
        }

        public String getU_signature() {
            return u_signature;
        }

        public int getStatus() {
            return status;
        }
    }
}
