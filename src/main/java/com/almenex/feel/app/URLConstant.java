/*
 * Holds the server root and the request paths the app joins to it. BASE_URL is read once, when the
 * class initializes, and can be reassigned later. Every endpoint is a fixed path built from
 * SYSTEM. The three location fields are plain mutable statics that start out null and are shared
 * by whichever code writes and reads them.
 */
package com.almenex.feel.app;

/**
 * Server addresses. BASE_URL is a setting: the system property "feel.base_url", by default the
 * backend on this machine. The endpoints are paths relative to it.
 */
public class URLConstant {
    /**
     * Ends in a slash because the paths below start without one. A feel.base_url value lacking the
     * trailing slash would run root and path together: a root ending in "api" plus
     * "system/business/get" gives "apisystem/business/get". Setting the property after this class
     * has loaded has no effect unless the field itself is reassigned.
     */
    public static String BASE_URL = System.getProperty("feel.base_url", "http://127.0.0.1:8754/");

    /**
     * Prefix for every endpoint below; its trailing slash separates it from the resource name, so
     * SYSTEM + "business/get" yields "system/business/get".
     */
    public static final String SYSTEM = "system/";

    /**
     * 最近一次定位（首页每10秒刷新）
     */
    public static String GETLONGITUDE;
    /**
     * Kept as strings, like the location values BaseIntent.getHomeActivity passes, and null until
     * first assigned.
     */
    public static String GETLATITUDE;
    public static String GETLOCATIONDESCRIBE;

    /**
     * Each endpoint is a compile-time constant, so the compiler copies its value into every class
     * that uses it; changing one means recompiling those classes, unlike BASE_URL, which is read
     * at run time.
     */
    public static final String business_get = SYSTEM + "business/get";
    public static final String complaints_save = SYSTEM + "complaints/save";
    public static final String coollect_add = SYSTEM + "coollect/add";
    public static final String coollect_delbyid = SYSTEM + "coollect/delbyid";
    public static final String coollect_findall = SYSTEM + "coollect/findall";
    public static final String findall = SYSTEM + "city/findall";
    public static final String follow_delete = SYSTEM + "follow/delete";
    public static final String follow_getByUsername = SYSTEM + "follow/getByUsername";
    public static final String follow_getFensi = SYSTEM + "follow/getFensi";
    public static final String follow_getHuguan = SYSTEM + "follow/getHuguan";
    public static final String follow_save = SYSTEM + "follow/save";
    public static final String getOneMes = SYSTEM + "login/getOneMes";
    public static final String inforlist_collocation = SYSTEM + "inforlist/collocation";
    public static final String inforlist_delOneMes = SYSTEM + "inforlist/delOneMes";
    public static final String inforlist_getOneMes = SYSTEM + "inforlist/getOneMes";
    public static final String joinmeeting_add = SYSTEM + "joinmeeting/add";
    public static final String label_findall = SYSTEM + "label/findall";
    public static final String listplaypicture = SYSTEM + "listplaypicture/findall";
    public static final String login_Yanzheng = SYSTEM + "login/Yanzheng";
    public static final String login__ispayment = SYSTEM + "login/ispayment";
    public static final String login_getUserByid = SYSTEM + "login/getUserByid";
    public static final String login_getyanzheng = SYSTEM + "login/getyanzheng";
    public static final String login_phonezhuce = SYSTEM + "login/phonezhuce";
    public static final String login_updateHead = SYSTEM + "login/updateHead";
    public static final String login_updateUser = SYSTEM + "login/updateUser";
    public static final String login_updatepayment = SYSTEM + "login/updatepayment";
    public static final String login_weChatLogin = SYSTEM + "login/weChatLogin";
    public static final String meeting_addmeeting = SYSTEM + "meeting/addmeeting";
    public static final String meeting_addpicture = SYSTEM + "meeting/addpicture";
    public static final String meeting_delid = SYSTEM + "meeting/delid";
    public static final String meeting_findalllimit = SYSTEM + "meeting/findalllimit";
    public static final String meeting_findbyid = SYSTEM + "meeting/findbyid";
    public static final String meeting_findbyjoinmeeting = SYSTEM + "meeting/findbyjoinmeeting";
    public static final String meeting_meetingsponsor = SYSTEM + "meeting/meetingsponsor";
    public static final String personaltags_add = SYSTEM + "personaltags/add";
    public static final String personaltags_delById = SYSTEM + "personaltags/delById";
    public static final String personaltags_findByUid = SYSTEM + "personaltags/findByUid";
    public static final String selectedlabel_getByUid = SYSTEM + "selectedlabel/getByUid";
    public static final String selectedlabel_upload = SYSTEM + "selectedlabel/upload";
    public static final String store_findall = SYSTEM + "store/findall";
    public static final String store_findbyId = SYSTEM + "store/findbyId";
    public static final String store_findbynamelike = SYSTEM + "store/findbynamelike";
    public static final String store_findcondit = SYSTEM + "store/findcondit";
    public static final String types_findall = SYSTEM + "types/findall";
    /**
     * Only paths live here, and callers prepend BASE_URL themselves, as ChatActivity does when it
     * loads the avatar path.
     */
    public static final String wxPay_unifiedOrder = SYSTEM + "wxPay/unifiedOrder";
    public static final String xieyi_get = SYSTEM + "xieyi/get";
}
