// Stand-in for AMap's MyLocationStyle: the stand-in map draws no location dot, so the style changes nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }
}
