/*
 * Horizontal segmented tab bar bound to a ViewPager: setupWithViewPager adds one equal-weight
 * TextView per page, and a filled block slides under the selected tab. onMeasure computes the
 * border rectangle and the block's start from the selected position. dispatchDraw draws the
 * border, separators and block before the children, so the labels sit on top. Page changes from
 * swipes or tab clicks reach onPageSelected, which records the old and new positions and runs
 * anim, whose last frame recolours the labels. Until setupWithViewPager has run, nothing is drawn.
 */
package org.dalvonia.viewlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SolidTabLayout extends LinearLayout {
    private int mTabTextColor;
    private int mTabTextSelectColor;
    private int mTabSelectBgColor;
    private int mTabBorderColor;
    private Paint mPaint;
    private RectF mRange;
    private float mStrokeWidth;
    private float mRadius;
    /**
     * Index of the selected tab; prePos holds the previous one so anim can compute how far to
     * slide.
     */
    private int mSelectPosition = 0;
    private int prePos = 0;
    private TextView[] mViews;
    /**
     * Left x of the selected block in pixels, recomputed in onMeasure and animated by anim.
     */
    private float mSelectStart;

    public SolidTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SolidTabLayout);
        mTabTextColor = ta.getColor(R.styleable.SolidTabLayout_tab_text_color, Color.parseColor("#FF3742"));
        mTabTextSelectColor = ta.getColor(R.styleable.SolidTabLayout_tab_text_select_color, Color.parseColor("#FFE5AF"));
        mTabSelectBgColor = ta.getColor(R.styleable.SolidTabLayout_tab_select_bg_color, Color.parseColor("#FF3742"));
        mTabBorderColor = ta.getColor(R.styleable.SolidTabLayout_tab_border_color, mTabTextSelectColor);
        ta.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mTabBorderColor);
        mStrokeWidth = dip2px(0.5f);
        mPaint.setStrokeWidth(mStrokeWidth);
        mRadius = dip2px(4);
    }

    public SolidTabLayout(Context context) {
        this(context, null);
    }

    private int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Before setupWithViewPager, or with an empty adapter, nothing is drawn, children
        // included.
        if (mViews == null || mViews.length == 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mTabBorderColor);
        canvas.drawRoundRect(mRange, mRadius, mRadius, mPaint);
        Path path = new Path();
        // Tab width is truncated to whole pixels: a 299px-wide range with three pages gives 99, so
        // the separators fall at x = 99 and 198.
        int tabWidth = (int) (mRange.width() / mViews.length);
        // One separator per gap between tabs, n - 1 in all, each running the full measured height.
        for (int i = 0; i < mViews.length - 1; i++) {
            path.moveTo(tabWidth * (i + 1), 0);
            path.lineTo(tabWidth * (i + 1), getMeasuredHeight());
            canvas.drawPath(path, mPaint);
        }

        for (int i = 0; i < mViews.length; i++) {
            // The corner shape follows mSelectPosition, which onPageSelected sets to the
            // destination before the slide, while the block's x follows the animated mSelectStart.
            if (mSelectPosition == i) {
                RectF rect = new RectF(mSelectStart, 0, mSelectStart + tabWidth, getMeasuredHeight());
                Path p = new Path();
                // Eight radii as x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners; a block at the first tab rounds its left corners and one at
                // the last tab its right corners, so a single tab gets all four.
                float[] rads = new float[8];
                if (i == 0) {
                    rads[0] = rads[1] = mRadius;
                    rads[6] = rads[7] = mRadius;
                    rect.offset(mStrokeWidth, 0);
                }
                if (i == (mViews.length - 1)) {
                    rads[2] = rads[3] = rads[4] = rads[5] = mRadius;
                    rect.offset(mStrokeWidth, 0);
                }
                p.addRoundRect(rect, rads, Path.Direction.CCW);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mTabSelectBgColor);
                canvas.drawPath(p, mPaint);
            }
        }

        // Children draw last, so the labels appear over the block.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mh=MeasureSpec.getMode(heightMeasureSpec);
        // An AT_MOST height, such as wrap_content, becomes exactly 30dp; the width is left to
        // LinearLayout.
        if (mh==MeasureSpec.AT_MOST){
            heightMeasureSpec=MeasureSpec.makeMeasureSpec(dip2px(30),MeasureSpec.EXACTLY);
        }
        float offset = mStrokeWidth / 2;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Insetting by half the stroke width keeps the whole border line inside the view.
        mRange = new RectF(offset, offset, getMeasuredWidth() - offset, getMeasuredHeight() - offset);
        if (mViews != null && mViews.length > 0) {
            // Snaps the block to the selected tab; position 2 of three in a 299px range starts at
            // 2 * 99 = 198.
            mSelectStart = mSelectPosition * (int) (mRange.width() / mViews.length);
        }

    }

    /**
     * Moves the block from where it is now by as many tab widths as the new page is from the old
     * one, left or right depending on whether the new page comes before or after the old one.
     */
    private void anim(int pos) {
        int tabWidth = (int) (mRange.width() / mViews.length);
        float end,start = mSelectStart;
        // The end is relative to the current start, so moving from page 0 to page 2 with 99px tabs
        // slides from 0 to 198.
        end = start + (pos - prePos) * tabWidth;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSelectStart = (float) animation.getAnimatedValue();
                invalidate();
                // Labels switch colour only on the frame where the fraction reaches 1, after the
                // block has arrived.
                if (animation.getAnimatedFraction() == 1) {
                    setTextColor();
                }
            }
        });
        valueAnimator.start();
    }

    private void setTextColor() {
        int i = 0;
        // The counter follows array order, which is page order from setupWithViewPager.
        for (TextView v : mViews) {
            if (mSelectPosition != i) v.setTextColor(mTabTextColor);
            else v.setTextColor(mTabTextSelectColor);
            i++;
        }
    }

    public void setupWithViewPager(final ViewPager pager) {
        // Without an adapter the layout stays empty.
        if (pager.getAdapter() == null) return;
        PagerAdapter adapter = pager.getAdapter();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Every tab shares the same params with weight 1, so the row splits its width equally
        // between them.
        params.weight = 1;
        mViews = new TextView[adapter.getCount()];
        invalidate();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Titles may be any CharSequence, so styled titles keep their spans.
            CharSequence text = adapter.getPageTitle(i);
            TextView child = new TextView(getContext());
            child.setText(text);
            mViews[i] = child;
            child.setGravity(Gravity.CENTER);
            final int finalI = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click only moves the pager; the block and colours update through
                    // onPageSelected.
                    pager.setCurrentItem(finalI);
                }
            });
            addView(child, params);
        }
        // The pager's current page starts out coloured as selected.
        mSelectPosition = pager.getCurrentItem();
        // prePos equals the selection, so the first slide is measured from the pager's starting
        // page.
        prePos = mSelectPosition;
        setTextColor();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old position must be saved before it is overwritten, since anim slides by
                // the difference pos - prePos.
                prePos = mSelectPosition;
                mSelectPosition = position;
                anim(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
