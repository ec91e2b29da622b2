// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMOptions, 3.x API): the options passed to
// EMClient/EaseUI init; only auto-login is kept (it decides EMClient.isLoggedInBefore()).
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
