package com.almenex.feel.base;

import android.content.Context;
import android.content.Intent;

import com.almenex.feel.BindPhoneActivity;
import com.almenex.feel.im_ui.ui.ChatActivity;
import com.almenex.feel.im_ui.ui.ComplaintActivity;
import com.almenex.feel.im_ui.ui.FriendDetailsActivity;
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

    public static Intent getChatActivity(Context context, String userId, String myUserId, String myNickName, String myHeadImage, String heNickName, String similarity) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("myUserId", myUserId);
        intent.putExtra("myNickName", myNickName);
        intent.putExtra("myHeadImage", myHeadImage);
        intent.putExtra("heNickName", heNickName);
        intent.putExtra("similarity", similarity);
        return intent;
    }

    public static Intent getFriendDetailsActivity(Context context, String myUserId, String heUserId, String similarity) {
        Intent intent = new Intent(context, FriendDetailsActivity.class);
        intent.putExtra("MyUserId", myUserId);
        intent.putExtra("HeUserId", heUserId);
        intent.putExtra("Similarity", similarity);
        return intent;
    }

    public static Intent getComplaintActivity(Context context, String imUserName, String heIuserName) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra("imUserName", imUserName);
        intent.putExtra("heIuserName", heIuserName);
        return intent;
    }
}
