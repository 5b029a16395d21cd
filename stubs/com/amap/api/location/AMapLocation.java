// Stand-in for AMap location's AMapLocation: a fix read from the "location" system property,
// "latitude,longitude[,province,city,district]"; without one the fix fails (a non-zero error code).
package com.amap.api.location;

public class AMapLocation {
    private final String[] mParts;

    AMapLocation(String setting) {
        mParts = setting.split(",");
    }

    public int getErrorCode() {
        return mParts.length < 2 ? 12 : 0;
    }

    public double getLatitude() {
        return Double.parseDouble(mParts[0]);
    }

    public double getLongitude() {
        return Double.parseDouble(mParts[1]);
    }

    public String getProvince() {
        return part(2);
    }

    public String getCity() {
        return part(3);
    }

    public String getDistrict() {
        return part(4);
    }

    private String part(int i) {
        return i < mParts.length ? mParts[i] : "";
    }
}
