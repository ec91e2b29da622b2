/*
 * Server path strings and a preference key; the name-and-avatar path is built by prefixing the
 * system segment.
 */
package com.hyphenate.easeui.base;

public class URLConstantEase {
    public static String BASE_URL = "http://server.example:4433/";


    public static String EASY_SYSTEM = "system/";

    /**
     * 通过环信id获取头像和名字
     */
    public static String login_getNameHead =  EASY_SYSTEM+"login/getNameHead";


    /*用户信息*/
    public static String LOGIN_TOKEN_EASE = "login_token_ease";

}
