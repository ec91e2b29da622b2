/*
 * Static Alipay configuration strings, plus an Application field that stays null until something
 * assigns it.
 */
package com.almenex.feel.ali.base;

import android.app.Application;

public class SDKConstants {
    public static final String ALI_NOTICE_URL = "";
    public static final String ALI_APPID = "";
    public static final String RSA_PRIVATE = "";
    public static final String RSA2_PRIVATE = "";


    public static Application context;
}
