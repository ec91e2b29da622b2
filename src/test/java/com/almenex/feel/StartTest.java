/*
 * Covers the app's first screens. WelcomeActivity plays its raw video and, on completion, starts
 * LoginActivity when no token is stored, or HomeActivity with location extras when one is.
 * LoginActivity asks for permissions and shows a privacy dialog until the "first" preference is
 * set; the dialog's link opens the privacy page, which loads its terms into a WebView.
 */
package com.almenex.feel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.VideoView;

import com.almenex.feel.ui.mine.activity.About_PrivacyActivity;
import com.almenex.feel.utils.base.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The start: the splash video, then the login screen with its permissions and privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashPlaysVideoThenOpensLoginWithoutToken() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        VideoView video = welcome.findViewById(R.id.videoview_guide);
        // The video URI is built from the numeric resource id rather than the resource name, so
        // the id is pinned alongside the URI.
        assertEquals(2131689479, R.raw.splash);
        assertEquals("android.resource://com.almenex.feel/raw/2131689479", shadowOf(video).getVideoURIString());
        // Either state shows that playback was started during setup.
        assertTrue(shadowOf(video).getCurrentVideoState() == org.robolectric.shadows.ShadowVideoView.RESUME || shadowOf(video).getPrevVideoState() == org.robolectric.shadows.ShadowVideoView.START);

        shadowOf(video).getOnCompletionListener().onCompletion(null);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the next screen.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void splashWithTokenOpensHomeWithLocation() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The token is written after setup but before completion, so the next screen is chosen at
        // completion time.
        SharedPreferenceUtils.putStringValue(welcome, "token", "t1");
        TestSupport.waitFor(() -> true);
        VideoView video = welcome.findViewById(R.id.videoview_guide);

        shadowOf(video).getOnCompletionListener().onCompletion(null);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals("com.almenex.feel.HomeActivity", next.getComponent().getClassName());
        assertEquals("116.39748", next.getStringExtra("u_longitude"));
        assertEquals("39.90882", next.getStringExtra("u_latitude"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void loginScreenRequestsPermissionsAndShowsPrivacyOnFirstRun() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        // containsAll lets the request include further permissions beyond these three.
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // URLSpan is also a ClickableSpan, so those spans are filtered out; of the rest the last
        // is kept, and get() throws if none remain.
        ClickableSpan privacy = Arrays.stream(links).filter(l -> !(l instanceof android.text.style.URLSpan)).reduce((a, b) -> b).get();

        privacy.onClick(message);
        assertEquals(About_PrivacyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyDialogNotShownAfterFirstLogin() {
        // Built without setup, the activity never runs onCreate and serves only as a Context for
        // writing the preference.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).get();
        SharedPreferenceUtils.putStringValue(first, "first", "1");
        // Clearing the recorded dialogs makes the check below see only what the second launch
        // shows.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyPageLoadsTermsAndBackCloses() {
        About_PrivacyActivity page = Robolectric.buildActivity(About_PrivacyActivity.class).setup().get();
        assertEquals("http://docs.example:8754/files/terms.txt", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        // The back control is tapped directly; finishing needs no looper idle.
        page.findViewById(R.id.re_black).performClick();
        assertTrue(page.isFinishing());
    }
}
