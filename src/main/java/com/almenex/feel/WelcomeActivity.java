/*
 * Plays a full-screen splash video while requesting the device location, then routes the user when
 * playback ends. The location callback fills the coordinate and description fields, and the
 * completion listener reads them later. With a saved token it opens the home screen and passes
 * that data along; otherwise it opens login. Lifecycle hooks continue the video after a pause and
 * stop it on destroy.
 */
package com.almenex.feel;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.location.BDLocation;
import com.almenex.feel.app.BaseApp;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.utils.MapGpsUtils;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.view.FullScreenVideoView;

public class WelcomeActivity extends Activity {
    private FullScreenVideoView videoviewGuide;
    /**
     * Filled asynchronously by the location callback and null until a fix arrives, so nulls are
     * forwarded if the video ends first.
     */
    private String longitude;
    private String latitude;
    private String locationDescribe;
    private boolean mHasPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ((BaseApp) getApplication()).addActivity_(this);
        Window window = getWindow();
        // requestWindowFeature must run before setContentView or Android throws; these flags hide
        // the title and status bar so the video fills the screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        videoviewGuide = (FullScreenVideoView) findViewById(R.id.videoview_guide);
        // Starting location before playback gives the request the whole video length to report
        // back.
        MapGpsUtils mapGpsUtils = MapGpsUtils.getInstance();//定位;
        mapGpsUtils.start();
        mapGpsUtils.setmLocation(new MapGpsUtils.XbdLocation() {
            @Override
            public void locSuccess(BDLocation location) {
                longitude = ScreenUtil.getFiveDecimal2(location.getLongitude(), false);
                latitude = ScreenUtil.getFiveDecimal2(location.getLatitude(), false);
                location.getLocType();
                locationDescribe = location.getLocationDescribe();
            }

            @Override
            public void locFailure(int err, String msg) {

            }
        });
        // Builds an android.resource URI from this package name to play a raw resource bundled
        // with the app.
        videoviewGuide.setVideoURI(Uri.parse("android.resource://" + this.getPackageName() + "/raw/2131689479"));
        videoviewGuide.start();
        videoviewGuide.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Either branch calls finish(), so Back never returns to the splash.
                String token = SharedPreferenceUtils.getStringValue(WelcomeActivity.this, "token", "");
                if (!token.isEmpty()) {
                    Log.v("locationtesterwel", locationDescribe+"location.getAddrStr()=" + longitude + "================" + latitude + "========");
                    startActivity(BaseIntent.getHomeActivity(WelcomeActivity.this, longitude, latitude, locationDescribe));
                    finish();
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
        // Playback starts once the media is prepared, since the earlier start() call can come
        // before the media is ready.
        videoviewGuide.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoviewGuide != null) {
            // Seeks to the position already reached so playback continues rather than restarting.
            videoviewGuide.seekTo(videoviewGuide.getCurrentPosition());
            videoviewGuide.resume();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoviewGuide != null) {
            videoviewGuide.stopPlayback();
        }
    }
}
