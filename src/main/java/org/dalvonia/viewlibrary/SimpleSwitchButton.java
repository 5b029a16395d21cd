/*
 * Draws a toggle switch as a rounded track with a circular knob, keeping its own checked flag
 * instead of the CompoundButton one. setChecked and toggle post a call to anim, which stores the
 * new state, notifies the listener at once and animates the knob centre. onDraw colours the track
 * from the flag and draws the knob at that centre. onMeasure fixes the view to a 2:1
 * width-to-height ratio and resets the knob to a quarter or three quarters of the width for the
 * stored state on every measure.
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
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

public class SimpleSwitchButton extends CompoundButton {
    private int mCheckedColor;
    private int mUnCheckedColor;
    private int mButtonColor;
    private RectF mRange;
    private Paint mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Inset in pixels, 1dp, applied on every side of the track rectangle in onMeasure.
     */
    private int offset;
    private Path mPath;
    /**
     * Checked state read by isChecked and onDraw; it changes only in anim, and setChecked here
     * never passes the state to the superclass.
     */
    private boolean isChecked;
    /**
     * X coordinate of the knob centre in pixels, set by onMeasure and moved frame by frame by
     * anim.
     */
    private float center;
    /**
     * Gap between the outer and inner knob circles, 0.5dp truncated to whole pixels by dp2px; at
     * density 3 that is 1px.
     */
    private float mShadowSize;
    private OnCheckChangedListener mListener;
    public interface OnCheckChangedListener {
        void onCheckChanged(boolean isCheck);
    }

    public SimpleSwitchButton(Context context) {
        this(context,null);
    }

    public SimpleSwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleSwitchButton);
        mCheckedColor = ta.getColor(R.styleable.SimpleSwitchButton_checked_bg_color, Color.RED);
        mUnCheckedColor = ta.getColor(R.styleable.SimpleSwitchButton_unchecked_bg_color, Color.parseColor("#E6E6E6"));
        mButtonColor = ta.getColor(R.styleable.SimpleSwitchButton_button_color, Color.WHITE);
        ta.recycle();
        mRange = new RectF();
        offset = dp2px(1);
        mShadowSize = dp2px(0.5f);
        mPath = new Path();
        // Clickable and focusable so taps and key presses reach the view's click handling.
        setClickable(true);
        setFocusable(true);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        mListener=listener;
    }

    @Override
    public void setChecked(final boolean checked) {
        // Posting defers the animation to the UI thread's queue, so getWidth() in anim is read
        // when the runnable runs rather than at the call.
        post(new Runnable() {
            @Override
            public void run() {
                anim(checked);
            }
        });
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        post(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the runnable runs, so two toggles posted back to back flip
                // the state twice and end where they began.
                anim(!isChecked);
            }
        });
    }

    private void anim(final boolean isChecked) {
        // State and listener update before the slide starts, so onDraw shows the new track colour
        // on the first frame while the knob is still moving.
        this.isChecked=isChecked;
        if (null!=mListener)mListener.onCheckChanged(isChecked);
        // Starting from the current centre lets a new animation begin wherever an earlier one left
        // the knob.
        float start = center;
        // Integer arithmetic on the width: for a 201px view the checked end is 603/4 = 150 and the
        // unchecked end 201/4 = 50.
        float end = isChecked?(getWidth()*3/4):(getWidth() / 4);
        ValueAnimator mAnim = new ValueAnimator();
        mAnim.setFloatValues(start,end);
        mAnim.setDuration(100);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                center= (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float radius = mRange.height();
        if (isChecked) {
            mPaint.setColor(mCheckedColor);
        }else {
            mPaint.setColor(mUnCheckedColor);
        }
        mPath.reset();
        // Corner radii of half the track height turn both ends of the track into semicircles.
        mPath.addRoundRect(mRange,mRange.height()/2,mRange.height()/2, Path.Direction.CCW);
        canvas.drawPath(mPath,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mButtonColor);
        float cx = center;
        float cy = getHeight() / 2;
        float r = getHeight() / 2 - mShadowSize;
        float d = getHeight() / 2;
        // The knob is two concentric circles: a full-height circle in the unchecked colour, then a
        // button-coloured circle mShadowSize smaller, which leaves a thin ring as its outline.
        mPaint.setColor(mUnCheckedColor);
        canvas.drawCircle(cx,cy,d,mPaint);
        mPaint.setColor(mButtonColor);
        canvas.drawCircle(cx,cy,r,mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An AT_MOST height is derived from an exact width as half of it, so 200px wide gives
        // 100px high; if both are AT_MOST the size becomes 80dp by 40dp.
        if (heightMode == MeasureSpec.AT_MOST) {
            if (widthMode !=MeasureSpec.AT_MOST) {
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize / 2, MeasureSpec.EXACTLY);
            }else {
                heightMeasureSpec=MeasureSpec.makeMeasureSpec(dp2px(40),MeasureSpec.EXACTLY);
            }
        }
        // Likewise an AT_MOST width becomes twice the height, using the height spec as it may have
        // been rewritten above.
        if (widthMode==MeasureSpec.AT_MOST){
            if (heightMode !=MeasureSpec.AT_MOST) {
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize * 2, MeasureSpec.EXACTLY);
            }else {
                widthMeasureSpec=MeasureSpec.makeMeasureSpec(dp2px(80),MeasureSpec.EXACTLY);
            }
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Whatever the specs, the height is forced to half the width, so exact specs of 200 by 60
        // end up as 200 by 100.
        if (widthSize != heightSize * 2)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize / 2, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float mw = getMeasuredWidth();
        float mh = getMeasuredHeight();
        // The track is inset by offset on every side, so at 200 by 100 with a 2px offset it spans
        // 2 to 198 across and 2 to 98 down.
        mRange.set(offset, offset, mw - offset, mh - offset);
        // The knob sits at the position for the current state, a quarter or three quarters of the width.
        center = isChecked ? mw * 3 / 4 : mw / 4;
    }

    private int dp2px(float dp) {
        // Converts dp to pixels with the display density and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext
                ().getResources().getDisplayMetrics());
    }
}
