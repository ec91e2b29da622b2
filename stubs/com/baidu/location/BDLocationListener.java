// Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener, 7.x API): receives
// each location fix on the main thread.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
