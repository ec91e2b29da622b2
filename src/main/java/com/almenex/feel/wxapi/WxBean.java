/*
 * Holds the parsed reply of an order call: an int code, a message and one DataBean of string
 * payment parameters. There are only getters and no setters, so Gson fills the private fields by
 * reflection. Keys absent from the JSON leave a field null, or 0 for code.
 */
package com.almenex.feel.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * 微信统一下单的结果（调起支付所需的参数）
 */
public class WxBean {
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
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and the annotation tells Gson
         * to read the JSON key "package" into it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
