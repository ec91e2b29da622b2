/*
 * Wraps one shared Baidu LocationClient so callers can ask for a single location fix and get it
 * through the XbdLocation callback. getInstance creates the one instance on first use,
 * setmLocation picks the receiver, and start builds the client on its first call, then starts it
 * and requests a fix.
 */
package com.almenex.feel.utils;

import com.almenex.feel.app.BaseApp;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位：单例，每次 start 请求一次定位，结果交给当前设置的回调
 */
public class MapGpsUtils {
    private static MapGpsUtils instance;
    private LocationClient client;
    /**
     * Read when each result arrives, not when start is called, so the receiver set last gets it;
     * null drops the result.
     */
    private XbdLocation mLocation;

    public interface XbdLocation {
        void locSuccess(BDLocation location);

        void locFailure(int err, String msg);
    }

    public static MapGpsUtils getInstance() {
        if (instance == null) {
            instance = new MapGpsUtils();
        }
        return instance;
    }

    public void setmLocation(XbdLocation location) {
        mLocation = location;
    }

    public void start() {
        // The client, its options and its listener are built only once; later start calls reuse
        // them.
        if (client == null) {
            client = new LocationClient(BaseApp.getAppInstance());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            client.setLocOption(option);
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (mLocation == null) {
                        return;
                    }
                    if (location == null) {
                        mLocation.locFailure(-1, "定位失败");
                    } else {
                        mLocation.locSuccess(location);
                    }
                }
            });
        }
        client.start();
        client.requestLocation();
    }
}
