package org.obvaren.huisousyzh;

import android.app.Activity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppHarness {

    @Test
    public void probeMap() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            MapView v = new MapView(a);
            System.out.println("PROBE mapview made");
            v.onCreate(null);
            System.out.println("PROBE onCreate");
            AMap m = v.getMap();
            System.out.println("PROBE map " + m);
            m.setMyLocationEnabled(true);
            System.out.println("PROBE addMarker " + m.addMarker(new MarkerOptions().position(new LatLng(30, 120)).title("x")));
        } catch (Throwable t) {
            System.out.println("PROBE map fails: " + t);
            t.printStackTrace(System.out);
        }
        try {
            AMapLocationClient c = new AMapLocationClient(a);
            c.setLocationListener(l -> System.out.println("PROBE loc " + l));
            c.startLocation();
            await(() -> false);
        } catch (Throwable t) {
            System.out.println("PROBE loc fails: " + t);
            t.printStackTrace(System.out);
        }
    }
}
