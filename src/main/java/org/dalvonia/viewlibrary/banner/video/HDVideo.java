package org.dalvonia.viewlibrary.banner.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * Video player of the banner. With a full-screen listener set, the full-screen button hands the
 * current play position to the listener instead of going full screen in place.
 */
public class HDVideo extends JzvdStd {
    private OnFullScreenClickListener mFullScreenListener;

    public interface OnFullScreenClickListener {
        void onFullScreenClick(long playPos);
    }

    public HDVideo(Context context) {
        super(context);
    }

    public HDVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullScreenClickListener(OnFullScreenClickListener listener) {
        mFullScreenListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == fullscreenButton && mFullScreenListener != null) {
            long pos = getCurrentPositionWhenPlaying();
            releaseAllVideos();
            mFullScreenListener.onFullScreenClick(pos);
            return;
        }
        super.onClick(v);
    }
}
