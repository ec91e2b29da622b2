package com.almenex.feel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almenex.feel.app.URLConstant;

import java.util.function.BooleanSupplier;

import server.FeelServer;

/**
 * Starts the backend stand-in in this test class loader (once) and points the app at it; waits
 * for network callbacks by running the paused main looper.
 */
public final class TestSupport {
    private static FeelServer server;

    private TestSupport() {
    }

    public static synchronized FeelServer server() {
        enableClicks();
        if (server == null) {
            try {
                server = FeelServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            URLConstant.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        }
        return server;
    }

    /** Clicks a view and runs the main looper (ButterKnife ignores a second click until it has run). */
    public static void click(android.app.Activity activity, int id) {
        enableClicks();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife blocks clicks until a runnable it posted to the main looper has run; Robolectric
     * drops that runnable between tests, so a click left pending by an earlier test is cleared here.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
