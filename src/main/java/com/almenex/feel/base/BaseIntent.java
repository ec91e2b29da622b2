package com.almenex.feel.base;

import android.content.Context;
import android.content.Intent;

import com.almenex.feel.BindPhoneActivity;
import com.almenex.feel.ui.mine.activity.About_PrivacyActivity;
import com.almenex.feel.ui.mine.activity.FavoritesActivity;
import com.almenex.feel.ui.mine.activity.ParticipateActivity;
import com.almenex.feel.ui.mine.activity.ReflectActivity;
import com.almenex.feel.ui.mine.activity.SettingPasswordOneActivity;
import com.almenex.feel.ui.mine.activity.SettingPasswordTwoActivity;
import com.almenex.feel.ui.mine.activity.User_instructionsActivity;
import com.almenex.feel.ui.mine.activity.WalletActivity;
import com.almenex.feel.ui.mine.activity.lnitiateActivity;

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

    public static Intent getFavoritesActivity(Context context) {
        return new Intent(context, FavoritesActivity.class);
    }

    public static Intent getParticipateActivity(Context context) {
        return new Intent(context, ParticipateActivity.class);
    }

    public static Intent getlnitiateActivity(Context context) {
        return new Intent(context, lnitiateActivity.class);
    }

    public static Intent getSettingPasswordOneActivity(Context context) {
        return new Intent(context, SettingPasswordOneActivity.class);
    }

    public static Intent getSettingPasswordTwoActivity(Context context, String yanzhengma, String phone) {
        Intent intent = new Intent(context, SettingPasswordTwoActivity.class);
        intent.putExtra("yanzhengma", yanzhengma);
        intent.putExtra("phone", phone);
        return intent;
    }

    public static Intent getWalletActivity(Context context) {
        return new Intent(context, WalletActivity.class);
    }

    public static Intent getReflectActivity(Context context) {
        return new Intent(context, ReflectActivity.class);
    }

    public static Intent getUser_instructionsActivity(Context context) {
        return new Intent(context, User_instructionsActivity.class);
    }

    public static Intent getMeet_HomeDetailsActivity(Context context, String me_id) {
        Intent intent = new Intent().setClassName(context, "com.almenex.feel.ui.meet.activity.Meet_HomeDetailsActivity");
        intent.putExtra("me_id", me_id);
        return intent;
    }
}
