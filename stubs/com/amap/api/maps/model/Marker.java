// Stand-in for AMap's Marker: a marker on the stand-in map, shown as its icon's view.
package com.amap.api.maps.model;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Marker {
    private final String mTitle;
    private final View mView;
    private final List<Marker> mOnMap;
    private Object mObject;

    public Marker(String title, View view, List<Marker> onMap) {
        mTitle = title;
        mView = view;
        mOnMap = onMap;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public void remove() {
        mOnMap.remove(this);
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
