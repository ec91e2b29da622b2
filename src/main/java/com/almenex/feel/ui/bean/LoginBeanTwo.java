/*
 * Models the reply in three layers: a status code and message at the top, then a data object
 * holding a token string, then an item object with a numeric user id and profile strings. None of
 * the classes has setters or a constructor, so each field keeps its Java default (0 or null)
 * unless it is filled from outside.
 */
package com.almenex.feel.ui.bean;

/**
 * 账号密码登录的回复：token 和用户信息
 */
public class LoginBeanTwo {
    private int code;
    private String msg;
    /**
     * This is null when the reply has no data object, so check it before calling
     * getData().getToken() or getData().getItem().
     */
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
        private String token;
        private ItemBean item;

        public String getToken() {
            return token;
        }

        public ItemBean getItem() {
            return item;
        }
    }

    public static class ItemBean {
        private int u_id;
        private String u_username;
        private String u_password;
        private String u_headpath;
        private String u_name;
        private String u_constellation;

        public int getU_id() {
            return u_id;
        }

        public String getU_username() {
            return u_username;
        }

        public String getU_password() {
            return u_password;
        }

        public String getU_headpath() {
            return u_headpath;
        }

        public String getU_name() {
            return u_name;
        }

        public String getU_constellation() {
            return u_constellation;
        }
    }
}
