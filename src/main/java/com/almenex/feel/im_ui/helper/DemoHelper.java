/*
 * Lazily created singleton around the Hyphenate client. BaseApp.onCreate calls init once at
 * start-up, after which other code uses it to check the login state or to log out through
 * EMClient.
 */
package com.almenex.feel.im_ui.helper;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.MyUserProvider;

/**
 * 环信：初始化、登录状态和退出登录
 */
public class DemoHelper {
    private static DemoHelper instance;

    /**
     * synchronized, so two threads asking at once still share one instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EMOptions options = new EMOptions();
        options.setAutoLogin(true);
        // The user profile provider is installed only when EaseUI reports that init succeeded.
        if (EaseUI.getInstance().init(context, options)) {
            EaseUI.getInstance().setUserProfileProvider(MyUserProvider.getInstance());
        }
    }

    public boolean isLoggedIn() {
        // True when the client has a previous login on record, which the auto-login set in init
        // relies on.
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
