// Stand-in for AMap's AMap (the served map's engine is native Android code that cannot run under the host): keeps the
// markers in a list, each shown in the MapView as its icon's view, which a tap on it reports to the marker click
// listener; enabling the location layer activates the location source. No tiles, no projection.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private LocationSource mSource;
    private boolean mLocating;
    private OnMarkerClickListener mMarkerClick;
    private CameraUpdate mCamera;

    AMap(MapView view) {
        mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setLocationSource(LocationSource source) {
        mSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (mSource == null || enabled == mLocating) {
            return;
        }
        mLocating = enabled;
        if (enabled) {
            mSource.activate(location -> {
                // No location layer is drawn: the stand-in has no renderer.
            });
        } else {
            mSource.deactivate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClick = listener;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update;
    }

    public Marker addMarker(MarkerOptions options) {
        View icon = options.getIcon().view(mView.getContext());
        Marker marker = new Marker(options.getTitle(), icon, mMarkers);
        icon.setZ(options.getZIndex());
        icon.setOnClickListener(v -> {
            if (mMarkerClick != null) {
                mMarkerClick.onMarkerClick(marker);
            }
        });
        mMarkers.add(marker);
        mView.addView(icon);
        return marker;
    }
}
