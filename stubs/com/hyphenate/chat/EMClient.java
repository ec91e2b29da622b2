// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMClient, 3.x API): accounts live in this
// process. The first login of a user name creates the account with that password; later logins
// check it. Callbacks run on one worker thread, as the SDK's do.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "EMClient-worker");
        t.setDaemon(true);
        return t;
    });
    private static final EMClient INSTANCE = new EMClient();
    private static final Map<String, String> ACCOUNTS = new HashMap<>();

    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;
    private volatile EMOptions options = new EMOptions();
    private Context context;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
        if (options != null) {
            this.options = options;
        }
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        WORKER.execute(() -> {
            int code = 0;
            String error = null;
            synchronized (ACCOUNTS) {
                if (username == null || username.trim().isEmpty()) {
                    code = 101;
                    error = "username is invalid";
                } else if (password == null || password.isEmpty()) {
                    code = 102;
                    error = "password is invalid";
                } else if (currentUser != null) {
                    code = 200;
                    error = "User is already login";
                } else if (ACCOUNTS.containsKey(username) && !ACCOUNTS.get(username).equals(password)) {
                    code = 202;
                    error = "invalid user name or password";
                } else {
                    ACCOUNTS.put(username, password);
                    currentUser = username;
                }
            }
            if (callback == null) {
                return;
            }
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, error);
            }
        });
    }

    /** Logs out at once; returns 0 (no error). */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        WORKER.execute(() -> {
            currentUser = null;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** The logged-in user name, or null when no one is logged in. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null && options.getAutoLogin();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
