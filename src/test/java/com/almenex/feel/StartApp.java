/*
 * Runs as a test but serves as a launcher: it starts the server, builds WelcomeActivity, fires its
 * video's completion listener to skip the splash, then builds whichever activity the splash
 * started. It prints the visible texts of that screen and draws its decor view into a PNG. The
 * fixed 360 × 640 dp xhdpi configuration gives the window a known size, and native graphics make
 * drawing produce real pixels.
 */
package com.almenex.feel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): the stand-in server, then the app from its launcher activity in
 * Robolectric; prints what the screen reached shows and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        System.out.println("server: stand-in listening at " + com.almenex.feel.app.URLConstant.BASE_URL);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        System.out.println("screen: " + welcome.getClass().getSimpleName() + " (splash video playing)");
        VideoView video = welcome.findViewById(R.id.videoview_guide);
        // The shadow hands back the listener the splash set, so completion is simulated without a
        // MediaPlayer, hence the null argument.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The class is taken from the intent, so the splash may lead to login or to Home without
        // any change here.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // A condition that already holds still ends with one idle of the main looper, which lets
        // posted work run before the screen is read.
        TestSupport.waitFor(() -> true);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist, opening the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start-screen.png");
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree, so the walk stops there; texts print
        // depth-first, indented two spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
