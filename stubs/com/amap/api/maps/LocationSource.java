// Stand-in for AMap's LocationSource (the served AMap cannot run under the host): the map activates it when its
// location layer is enabled and deactivates it when disabled or destroyed.
package com.amap.api.maps;

import com.amap.api.location.AMapLocation;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(AMapLocation location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
