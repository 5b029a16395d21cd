// Stand-in for MagicIndicator's LinePagerIndicator (no registry serves it): a line at the bottom under the current title, sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineWidth;
    private float mLineHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> mTitles;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    /**
     * Only the first colour is used here; the library cycles the given colours by title position
     * and blends them while swiping.
     */
    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        mTitles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    private float[] lineOf(View title) {
        float center = (title.getLeft() + title.getRight()) / 2f;
        float width = title.getWidth();
        if (mMode == MODE_EXACTLY) {
            width = mLineWidth;
        } else if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            width = Math.min(width, ((TextView) title).getPaint().measureText(((TextView) title).getText().toString()));
        }
        return new float[]{center - width / 2, center + width / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mPosition < 0 || mPosition >= mTitles.size()) {
            return;
        }
        float[] from = lineOf(mTitles.get(mPosition));
        float[] to = mPosition + 1 < mTitles.size() ? lineOf(mTitles.get(mPosition + 1)) : from;
        float left = from[0] + (to[0] - from[0]) * mOffset;
        float right = from[1] + (to[1] - from[1]) * mOffset;
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
