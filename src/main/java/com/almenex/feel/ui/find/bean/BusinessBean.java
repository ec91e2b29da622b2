/*
 * Wraps a status code, a message and a data object that holds three contact strings: mail, phone
 * and wechart. There are no setters, so each getter returns null (or 0 for the code) unless that
 * field was filled.
 */
package com.almenex.feel.ui.find.bean;

/**
 * 商务合作联系方式
 */
public class BusinessBean {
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
        private String mail;
        private String phone;
        private String wechart;

        public String getMail() {
            return mail;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechart() {
            return wechart;
        }
    }
}
