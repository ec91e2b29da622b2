// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient, 7.x API): the fix comes
// from System properties feel.location.longitude / feel.location.latitude / feel.location.describe
// / feel.location.address (defaults 116.39748, 39.90882, "在天安门附近", "北京市东城区东长安街"),
// and feel.location.pois (the places around the fix, "name|address" joined by ";", by default three
// near the default fix), read at each fix and delivered to the registered listeners on the main
// thread after start() and requestLocation(), and every scanSpan ms while started when scanSpan >= 1000.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private boolean requestPending;

    private final Runnable request = new Runnable() {
        @Override
        public void run() {
            synchronized (LocationClient.this) {
                requestPending = false;
            }
            deliver();
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int span = option.getScanSpan();
            if (started && span >= 1000) {
                deliver();
                handler.postDelayed(this, span);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public synchronized void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
        if (started) {
            handler.removeCallbacks(tick);
            schedule();
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        post();
        schedule();
    }

    public synchronized void stop() {
        started = false;
        requestPending = false;
        handler.removeCallbacks(request);
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one fix; returns 0, or 1 when the client is not started. */
    public synchronized int requestLocation() {
        if (!started) {
            return 1;
        }
        post();
        return 0;
    }

    private void post() {
        if (!requestPending) {
            requestPending = true;
            handler.post(request);
        }
    }

    private void schedule() {
        int span = option.getScanSpan();
        if (span >= 1000) {
            handler.postDelayed(tick, span);
        }
    }

    private void deliver() {
        if (!started) {
            return;
        }
        LocationClientOption o = option;
        BDLocation fix = new BDLocation();
        // The numbers are used as given whatever coorType the option names, whereas the SDK
        // returns coordinates in the requested type, such as gcj02 or bd09ll.
        fix.setLongitude(number("feel.location.longitude", 116.39748));
        fix.setLatitude(number("feel.location.latitude", 39.90882));
        // Every fix here reports the network type 161, whereas the SDK reports GPS fixes as 61 and
        // failed fixes with error codes.
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        if (o.isNeedLocationDescribe()) {
            fix.setLocationDescribe(System.getProperty("feel.location.describe", "在天安门附近"));
        }
        if (o.isNeedAddress()) {
            fix.setAddrStr(System.getProperty("feel.location.address", "北京市东城区东长安街"));
        }
        if (o.isNeedLocationPoiList()) {
            List<Poi> pois = new ArrayList<>();
            String[] places = System.getProperty("feel.location.pois",
                    "天安门广场|北京市东城区东长安街;劳动人民文化宫|北京市东城区东长安街;中山公园|北京市东城区中华路4号").split(";");
            for (int i = 0; i < places.length; i++) {
                String[] place = places[i].split("\\|", 2);
                if (!place[0].trim().isEmpty()) {
                    pois.add(new Poi(String.valueOf(i + 1), place[0].trim(), 1.0 - i * 0.1, place.length > 1 ? place[1].trim() : ""));
                }
            }
            fix.setPoiList(pois);
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }

    private static double number(String key, double def) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
