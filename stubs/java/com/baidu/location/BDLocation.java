// Stand-in for the Baidu location SDK, not the real SDK: one reading of the device's position. A fresh
// reading has no fix: both coordinates Double.MIN_VALUE, city and province null.
package com.baidu.location;

public class BDLocation {
    String province;
    String city;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
