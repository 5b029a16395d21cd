/*
 * Watches each gesture in onInterceptTouchEvent and takes over only a clearly horizontal drag,
 * after which onTouchEvent scrolls the row with scrollTo. mTargetView keeps the touched row
 * between gestures, so a later press can find a row left open. range() joins the Callback's row
 * lookup to its slide width.
 */
package org.dalvonia.appextramodule.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 列表项左滑显示删除按钮：横向拖动时把行内容向左滚动，最多滚过 Callback 给出的宽度；
 * 松手时过半就停在展开处，否则收回。按下别的行时先收回已展开的行。
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    /**
     * findTargetView maps touch coordinates to a row view, and getHorizontalRange gives that row's
     * slide width. A width of 0 turns sliding off for that row.
     */
    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }

    private final Callback mCallback;
    private final int mTouchSlop;
    private View mTargetView;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int range() {
        return mTargetView == null ? 0 : mCallback.getHorizontalRange(mCallback.getChildViewHolder(mTargetView));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mDragging = false;
                View target = mCallback.findTargetView(x, y);
                if (mTargetView != null && mTargetView.getScrollX() != 0) {
                    // 已展开的行：点在删除按钮上交给按钮，点在别处先收回
                    if (target == mTargetView && x >= mTargetView.getRight() - mTargetView.getScrollX()) {
                        // With the row's right edge at 1080 and scrollX at 200, the button covers
                        // x 880 to 1080, so a press at 900 falls through to it.
                        return false;
                    }
                    mTargetView.scrollTo(0, 0);
                    mTargetView = null;
                    // Returning true on DOWN claims the whole gesture. Later events reach
                    // onTouchEvent, which returns at once because mDragging is false, so this tap
                    // only closes the row.
                    return true;
                }
                mTargetView = target;
                return false;
            case MotionEvent.ACTION_MOVE:
                // With a slop below 30, dx 30 and dy 10 starts a drag, while dx 30 and dy 40 is
                // left to the list's vertical scroll.
                if (mTargetView != null && range() > 0 && Math.abs(x - mDownX) > mTouchSlop
                        && Math.abs(x - mDownX) > Math.abs(y - mDownY)) {
                    mDragging = true;
                    // Restarting from here stops the first drag step from jumping by the slop
                    // distance already travelled.
                    mLastX = x;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 点了展开行的删除按钮：按钮处理完点击后收回这一行（它会被重新绑定给别的数据）
                if (mTargetView != null && mTargetView.getScrollX() != 0) {
                    final View opened = mTargetView;
                    opened.post(new Runnable() {
                        @Override
                        public void run() {
                            opened.scrollTo(0, 0);
                        }
                    });
                    mTargetView = null;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mTargetView == null || !mDragging) {
            return;
        }
        int range = range();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers x and raises scrollX. From scrollX 50, mLastX 300
                // and x 260 the result is 90, which is then clamped to 0..range.
                int scroll = (int) (mTargetView.getScrollX() + mLastX - e.getX());
                mTargetView.scrollTo(Math.max(0, Math.min(range, scroll)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end using integer halves: for range 120, scrollX 61 opens
                // the row fully and 60 closes it.
                mTargetView.scrollTo(mTargetView.getScrollX() > range / 2 ? range : 0, 0);
                mDragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
