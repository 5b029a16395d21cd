/*
 * Wraps an activity's content so that a drag from the left edge slides it right and closes the
 * activity. attachToActivity moves the decor's first child into this layout and must run after the
 * content is set. Touches go through ViewDragHelper, which captures the content only on an edge
 * drag. On release the content settles fully out or back to 0, and computeScroll drives that
 * settling frame by frame. Reaching the full width finishes the activity.
 */
package org.dalvonia.utilslibrary.base.swipeback;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 包住 Activity 内容的布局：从左边缘向右滑动超过三分之一宽度（或快速滑动）时关闭 Activity
 */
public class SwipeBackLayout extends FrameLayout {

    private Activity mActivity;
    private View mContent;
    private ViewDragHelper mDragHelper;
    private boolean mEnable = true;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        mActivity = activity;
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Returns false so that touches inside the content never start a drag; only
                // onEdgeDragStarted captures the content.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                mDragHelper.captureChildView(mContent, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper treat horizontal motion as a drag.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left between 0 and the width, so with width 1080 a left of -20 becomes 0
                // and a left of 1200 becomes 1080.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // With width 900, a release at left 301 with xvel 0 closes because 301 > 300. A
                // release at left 250 with xvel -50 settles back to 0, and any rightward velocity
                // closes.
                boolean close = xvel > 0 || child.getLeft() > getWidth() / 3;
                mDragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                // Settling at the full width ends the activity here. The isFinishing check stops
                // repeated finish calls as further positions are reported.
                if (left >= getWidth() && !mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 把 DecorView 的内容移入本布局
     */
    public void attachToActivity() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        // Removing the child and then adding this layout to the decor places this layout between
        // the decor and all of its former content.
        mContent = decor.getChildAt(0);
        decor.removeView(mContent);
        addView(mContent);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the gesture disabled or before attach, touches pass to the children as usual.
        return mEnable && mContent != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContent == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the content is still moving, so another animation
        // frame is requested.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
