// Stand-in for AMap location's AMapLocationListener (the served AMap cannot run under the host): told each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
