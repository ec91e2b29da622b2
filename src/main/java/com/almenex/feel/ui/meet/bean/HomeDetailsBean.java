/*
 * Nested as data.wx, seven strings carry the fields of a WeChat Pay app request: appid, partnerid,
 * prepayid, package, noncestr, timestamp and sign. sign is computed over the others, so each value
 * must be passed on exactly as received, or verification fails.
 */
package com.almenex.feel.ui.meet.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 参与聚会（及支付密码验证）：微信下单参数
 */
public class HomeDetailsBean {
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
        private WxBean wx;

        public WxBean getWx() {
            return wx;
        }

        public static class WxBean {
            private String appid;
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * timestamp stays a String, not a number, so its exact digits reach the signed request
             * unchanged.
             */
            private String timestamp;
            private String noncestr;

            public String getAppid() {
                return appid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getNoncestr() {
                return noncestr;
            }
        }
    }
}
