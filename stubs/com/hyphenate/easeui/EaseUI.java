// Stand-in for the EaseUI kit (com.hyphenate.easeui.EaseUI, 3.x API): initialises the IM client and
// holds the user profile provider that chat screens ask for nicknames and avatars.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private boolean inited;
    private EaseUserProfileProvider userProvider;

    public interface EaseUserProfileProvider {
        /** The profile of username, or null when it is not known. */
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Initialises once; returns false when already initialised. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (inited) {
            return false;
        }
        EMClient.getInstance().init(context, options);
        inited = true;
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
