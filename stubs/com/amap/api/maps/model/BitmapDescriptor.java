// Stand-in for AMap's BitmapDescriptor: a marker icon, either a view as given or an image resource.
package com.amap.api.maps.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class BitmapDescriptor {
    private final View mView;
    private final int mResId;

    BitmapDescriptor(View view, int resId) {
        mView = view;
        mResId = resId;
    }

    /** The view that shows this icon on the map. */
    public View view(Context context) {
        if (mView != null) {
            return mView;
        }
        ImageView image = new ImageView(context);
        image.setImageResource(mResId);
        return image;
    }
}
