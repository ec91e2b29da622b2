/*
 * Reply holder with code, msg and a data object holding u_id, u_username and u_password. There are
 * only getters, so fields never filled in read back as 0 or null.
 */
package com.almenex.feel.ui.bean;

/**
 * 手机号登录（或微信登录）的回复：账号和密码，再用它们登录
 */
public class LoginBean {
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
         * An int, so an absent u_id reads as 0 rather than null.
         */
        private int u_id;
        private String u_username;
        private String u_password;

        public int getU_id() {
            return u_id;
        }

        public String getU_username() {
            return u_username;
        }

        public String getU_password() {
            return u_password;
        }
    }
}
