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

    public static Intent getMineDetailsActivity(Context context) {
        return new Intent(context, com.almenex.feel.ui.mine.activity.MineDetailsActivity.class);
    }

    public static Intent getLableSelectActivity(Context context) {
        return new Intent(context, com.almenex.feel.ui.mine.activity.lable.LableSelectActivity.class);
    }

    public static Intent getLableSelectTwoActivity(Context context, String oneLable) {
        Intent intent = new Intent(context, com.almenex.feel.ui.mine.activity.lable.LableSelectTwoActivity.class);
        intent.putExtra("oneLable", oneLable);
        return intent;
    }

    public static Intent getLableSelectThreeActivity(Context context, String oneLable, String twoLable) {
        Intent intent = new Intent(context, com.almenex.feel.ui.mine.activity.lable.LableSelectThreeActivity.class);
        intent.putExtra("oneLable", oneLable);
        intent.putExtra("twoLable", twoLable);
        return intent;
    }

    public static Intent getLableSelectFourActivity(Context context, String oneLable, String twoLable, String threeLable) {
        Intent intent = new Intent(context, com.almenex.feel.ui.mine.activity.lable.LableSelectFourActivity.class);
        intent.putExtra("oneLable", oneLable);
        intent.putExtra("twoLable", twoLable);
        intent.putExtra("threeLable", threeLable);
        return intent;
    }
}
