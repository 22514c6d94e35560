package com.android.shandongtuoyantuoyanlvyou.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Holds the device location for the whole app. The first getInstance() starts the location
 * client; every reading it delivers replaces the kept one. Before the first fix getBdLocation()
 * answers an empty BDLocation, whose latitude and longitude are Double.MIN_VALUE.
 */
public class LocationUtil {
    private static LocationUtil instance;
    private LocationClient locationClient;
    /**
     * Set up front so getBdLocation never returns null before the first fix.
     */
    private BDLocation bdLocation = new BDLocation();

    private LocationUtil() {
        locationClient = new LocationClient(null);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Whatever the client delivers is kept, failed readings included; check the
                // reading's type before using its coordinates.
                bdLocation = location;
            }
        });
        locationClient.start();
    }

    /**
     * Synchronized so two threads can't each create and start a client.
     */
    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    /**
     * Stops the location client. The next getInstance() starts a new one.
     */
    public void stopLocation() {
        // Holders of this instance still see its last location; only a new getInstance() starts
        // locating again.
        locationClient.stop();
        synchronized (LocationUtil.class) {
            instance = null;
        }
    }
}
