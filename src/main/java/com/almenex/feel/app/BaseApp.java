/*
 * Process-wide Application. onCreate stores the instance for getAppInstance and initializes
 * DemoHelper. BaseActivtiy.onCreate adds each screen to the activity list, and its onDestroy
 * removes it through removeActivity_, which also finishes it.
 */
package com.almenex.feel.app;

import android.app.Activity;
import android.app.Application;

import com.almenex.feel.im_ui.helper.DemoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: keeps the open activities so that screens can close others, and starts the IM helper.
 */
public class BaseApp extends Application {
    private static BaseApp appInstance;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        DemoHelper.getInstance().init(this);
    }

    public static BaseApp getAppInstance() {
        return appInstance;
    }

    public void addActivity_(Activity activity) {
        // The contains check keeps a screen from being listed twice if it registers again.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 移除并关闭一个页面
     */
    public void removeActivity_(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭所有页面
     */
    public void removeALLActivity_() {
        // Loops over a copy so that a change to the list during the loop cannot break the
        // iteration; the clear afterwards empties the list whatever finish did.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
