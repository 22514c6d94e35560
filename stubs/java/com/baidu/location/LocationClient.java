// Stand-in for the Baidu location SDK, not the real SDK. There is no positioning here: the device's
// position is the setting device.location (a system property) = "province,city,latitude,longitude", e.g.
// "山东省,济南市,36.65,117.12"; unset or empty means no fix. start() hands the current reading to the
// registered listeners at once, on the calling thread.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    /** context may be null; the stand-in does not use it. */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        BDLocation location = new BDLocation();
        String setting = System.getProperty("device.location", "");
        if (!setting.isEmpty()) {
            String[] parts = setting.split(",");
            location.province = parts[0];
            location.city = parts[1];
            location.latitude = Double.parseDouble(parts[2]);
            location.longitude = Double.parseDouble(parts[3]);
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    /** Readings are only taken in start(), so nothing keeps running that stop() would end. */
    public void stop() {
    }
}
