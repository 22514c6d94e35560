// Stand-in for the Baidu location SDK, not the real SDK: receives the readings of a LocationClient.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
