/*
 * Draws a repeated gray text watermark. setContent stores the text and requests a redraw, and
 * onDraw paints it five times on a canvas rotated 45 degrees counterclockwise about the view's
 * center.
 */
package org.dalvonia.merchantmodule.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class WaterMarkView extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Rect mTextBounds;

    private String waterContent;

    public WaterMarkView(@NonNull Context context) {
        this(context, null);
    }

    public WaterMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_SP, 17, context.getResources().getDisplayMetrics()));
        mPaint.setColor(0xFFAAAAAA);
        mTextBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null or empty content draws nothing.
        if (TextUtils.isEmpty(waterContent)) return;
        canvas.save();
        canvas.rotate(-45, getWidth() / 2, getHeight() / 2);
        mPaint.getTextBounds(waterContent, 0, waterContent.length(), mTextBounds);
        int row = 5;
        // Rows are spaced height / 6. For a 600px view, rowDistance is 100, so baselines sit at
        // 100 to 500 plus half the text height, before rotation.
        int rowDistance = getHeight() / (row + 1);
        for (int i = 0; i < row; i++) {
            // Centers each line horizontally using integer halves of the view and text widths.
            float fromX = getWidth() / 2 - mTextBounds.width() / 2;
            canvas.drawText(waterContent, fromX, mTextBounds.height() / 2 + (i + 1) * rowDistance, mPaint);
        }
        // restore undoes the rotation so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    public void setContent(String waterContent) {
        this.waterContent = waterContent;
        invalidate();
    }
}
