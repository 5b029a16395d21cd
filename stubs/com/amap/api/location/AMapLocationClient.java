// Stand-in for AMap location's AMapLocationClient (the served one asks AMap's servers for the fix): once started it
// reports, on the main thread and then at each interval until stopped, the fix that the "location" system property
// gives (see AMapLocation).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private long mInterval = 2000;
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, mInterval);
            mListener.onLocationChanged(new AMapLocation(System.getProperty("location", "")));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mInterval = option.interval;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
    }
}
