/*
 * Scales up the header view while the user drags down with the scroll at the top, and animates it
 * back to normal size on release. The header is the first child of the content, or the content
 * itself when it has no children, and it is found once and cached.
 */
package org.dalvonia.viewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose top view (the first view of its content) grows when pulled down at the top,
 * and springs back on release.
 */
public class ZoomScrollView extends ScrollView {
    private float mStartY = -1;
    private View mZoomView;

    public ZoomScrollView(Context context) {
        super(context);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getZoomView() {
        if (mZoomView == null && getChildCount() > 0) {
            View content = getChildAt(0);
            mZoomView = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                    ? ((ViewGroup) content).getChildAt(0) : content;
        }
        return mZoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View zoom = getZoomView();
        if (zoom != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        // The drag is measured from the first move seen at the top, so pulling
                        // only counts once scrolling has reached zero.
                        if (mStartY < 0) {
                            mStartY = ev.getY();
                        }
                        float dy = ev.getY() - mStartY;
                        if (dy > 0 && zoom.getHeight() > 0) {
                            // The scale grows by half the drag relative to the header height, so a
                            // 300 px header pulled 120 px scales to 1.2. Pivot 0 keeps the top
                            // edge fixed, so the header grows downward.
                            float scale = 1 + dy / 2 / zoom.getHeight();
                            zoom.setPivotY(0);
                            zoom.setScaleX(scale);
                            zoom.setScaleY(scale);
                            // Consuming the event keeps the ScrollView from scrolling while the
                            // header zooms.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clearing the start point lets the next gesture measure its drag afresh.
                    mStartY = -1;
                    zoom.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
