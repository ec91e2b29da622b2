package com.almenex.feel.base;

import android.content.Context;
import android.content.Intent;

import com.almenex.feel.BindPhoneActivity;
import com.almenex.feel.ui.mine.activity.About_PrivacyActivity;

/**
 * 页面跳转：每个方法放入目标页面读取的参数
 */
public class BaseIntent {

    public static Intent getHomeActivity(Context context, String longitude, String latitude, String locationDescribe) {
        Intent intent = new Intent().setClassName(context, "com.almenex.feel.HomeActivity");
        intent.putExtra("u_longitude", longitude);
        intent.putExtra("u_latitude", latitude);
        intent.putExtra("locationDescribe", locationDescribe);
        return intent;
    }

    public static Intent getBindPhoneActivityActivity(Context context, String code) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("code", code);
        return intent;
    }

    public static Intent getAbout_PrivacyActivity(Context context) {
        return new Intent(context, About_PrivacyActivity.class);
    }

    public static Intent getFind_ManyActivity(Context context, java.util.ArrayList<com.almenex.feel.ui.find.bean.TypesBean.DataBean> types) {
        Intent intent = new Intent(context, com.almenex.feel.ui.find.Find_ManyActivity.class);
        intent.putExtra("types", types);
        return intent;
    }

    public static Intent getSearchActivity(Context context) {
        return new Intent(context, com.almenex.feel.ui.find.activity.SearchActivity.class);
    }

    public static Intent getFind_DetaiksActivity(Context context, String st_id) {
        Intent intent = new Intent(context, com.almenex.feel.ui.find.activity.Find_DetaiksActivity.class);
        intent.putExtra("st_id", st_id);
        return intent;
    }
}
