/*
 * Centres the left drawable and the text together by shifting the whole drawing, not the layout,
 * while translationLeft has not been set to true. translationLeft stores the flag and redraws, so
 * the content can be moved between the centre and the left edge at any time.
 */
package org.dalvonia.viewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Search field whose left drawable and text (or hint) sit centred together until
 * translationLeft(true) moves them back to the left edge, e.g. while it has focus.
 */
public class DrawableCenterEditText extends AppCompatEditText {
    private boolean mLeft;

    public DrawableCenterEditText(Context context) {
        super(context);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void translationLeft(boolean left) {
        mLeft = left;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = getCompoundDrawables()[0];
        if (!mLeft && drawableLeft != null) {
            // The hint is measured when the field is empty, so the placeholder is centred as well.
            CharSequence text = getText().length() > 0 ? getText() : getHint();
            float textWidth = text == null ? 0 : getPaint().measureText(text.toString());
            float contentWidth = textWidth + getCompoundDrawablePadding() + drawableLeft.getIntrinsicWidth();
            // Half of the free inner width. For example, a field 600 px wide with 20 px padding on
            // each side and 160 px of content gives dx = 200. When the content fills the field, dx
            // is not positive and the normal left-aligned draw is used.
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
            if (dx > 0) {
                canvas.save();
                canvas.translate(dx, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
