/*
 * Draws a pill-shaped track, a fill whose length is the sold share, and the percentage text
 * starting half a height in from the left. setTotalAndCurrentCount stores both counts and redraws.
 */
package org.dalvonia.viewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flash-sale bar: the sold share of the total, with the sold percentage written on it.
 */
public class SaleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mTotal;
    private int mCurrent;

    public SaleProgressView(Context context) {
        super(context);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        mTotal = total;
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        // A total of zero or less gives 0 rather than a division by zero, and overselling is
        // capped at full. For example, 30 of 120 gives 0.25, shown as 25.
        float ratio = mTotal <= 0 ? 0 : Math.min(1f, (float) mCurrent / mTotal);
        mPaint.setColor(Color.parseColor("#FFE1E1"));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.parseColor("#FF3742"));
        mRect.set(0, 0, w * ratio, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        // Once the fill passes halfway, it lies under the text, so the text switches to white.
        mPaint.setColor(ratio > 0.5f ? Color.WHITE : Color.parseColor("#FF3742"));
        mPaint.setTextSize(h * 0.6f);
        // The baseline is placed so the text's ascent-to-descent box sits centred vertically.
        canvas.drawText(getContext().getString(R.string.sale_progress, Math.round(ratio * 100)), r, h / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
