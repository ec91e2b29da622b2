/*
 * Uses the application context, so no Activity is needed, and a Handler bound to the main looper
 * for calls made on other threads.
 */
package com.almenex.feel.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.almenex.feel.app.BaseApp;

/**
 * Short toasts from any thread; they are shown on the main thread.
 */
public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void shoShortMsgToast(final String msg) {
        // On the main thread the toast is shown at once; elsewhere it is queued and appears after
        // this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.getAppInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApp.getAppInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
