/*
 * Draws a vertical list picker whose items are stacked one row height apart around the view's
 * vertical centre, with the current item between two grey lines. A drag builds up a pixel offset.
 * When the offset passes half a row, the current index steps by one and the offset is pulled back
 * by a whole row, so it stays within half a row during a move. Index changes go through
 * setCurrentItem, which clamps to the adapter's range and tells the listeners only when the index
 * really changes. Lifting or cancelling the finger zeroes the offset, snapping the drawing back
 * onto the current item.
 */
package org.dalvonia.viewlibrary.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.viewlibrary.wheelview.adapter.ArrayWheelAdapter;

/**
 * Vertical picker wheel: drag the items; the one between the two lines is the current item.
 */
public class WheelView extends View {
    /**
     * Five rows share the measured height. onDraw also draws one extra row above and one below, so
     * rows sliding in during a drag are already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Called with the previous and the new index, only from setCurrentItem and only when the two
     * differ.
     */
    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();
    /**
     * Turns the 40dp default row and the 16dp text size into pixels.
     */
    private final float mDensity;
    private ArrayWheelAdapter<?> mAdapter;
    private int mCurrent;
    /**
     * Drag distance in pixels not yet turned into an index step; positive moves the rows down.
     */
    private float mOffset;
    /**
     * Y of the previous touch event, so each move adds only its own delta to the offset.
     */
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        // The index is reset without notifying listeners, so a new adapter starts at its first
        // item silently.
        mCurrent = 0;
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        // With 3 items, a request for 7 becomes 2 and a request for -1 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != mCurrent) {
            int old = mCurrent;
            mCurrent = index;
            for (OnWheelChangedListener l : mListeners) {
                l.onChanged(this, old, index);
            }
        }
        // Redraws even when the index is unchanged, because a drag may have changed the offset.
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float getItemHeight() {
        // Before layout the height is 0, so rows fall back to 40dp; a 500 px tall view gives 100
        // px rows.
        return getHeight() > 0 ? (float) getHeight() / VISIBLE_ITEMS : 40 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five 40dp rows (200dp); resolveSize lets an exact or smaller parent size win.
        int height = resolveSize((int) (40 * mDensity * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float center = getHeight() / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, mPaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, mPaint);
        mPaint.setTextSize(16 * mDensity);
        // With five visible rows, i runs from -3 to 3 relative to the current item.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            // Indexes past either end give null text and are skipped, leaving blank space above
            // the first item and below the last.
            CharSequence text = mAdapter == null ? null : mAdapter.getItemText(mCurrent + i);
            if (text == null) {
                continue;
            }
            float y = center + i * itemHeight + mOffset;
            // The row's distance from the centre as a fraction of half the height, capped at 1.
            // The +1 avoids dividing by zero when the height is 0.
            float distance = Math.min(1f, Math.abs(y - center) / (center + 1));
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Alpha falls from 255 at the centre to about 76 (30%) at the edge.
            mPaint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            // Subtracting half of (ascent + descent) centres the glyphs vertically on y, since
            // ascent is negative.
            canvas.drawText(text.toString(), getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is declined, so it can reach other views.
        if (getCount() == 0) {
            return false;
        }
        float itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int index = mCurrent;
                // Dragging down selects earlier items. With 100 px rows and an offset of 130, the
                // index drops by one and the offset becomes 30.
                while (mOffset > itemHeight / 2 && index > 0) {
                    index--;
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2 && index < getCount() - 1) {
                    index++;
                    mOffset += itemHeight;
                }
                // At either end no step is possible, so the offset is held at half a row and the
                // list cannot be dragged further.
                mOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mOffset));
                setCurrentItem(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the drawing onto the current item; the index chosen during the drag stays.
                mOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
