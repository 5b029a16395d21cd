/*
 * Input field that draws a grey rounded tag holding a string over its left side, after any left
 * compound drawable. Either setTagText overload sets the tag and requests a redraw: one takes a
 * string, the other copies the current text. onDraw draws the tag after the inherited field, and a
 * null tag draws nothing.
 */
package org.dalvonia.viewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TagInputEdit extends SingleLineInput {

    private String tagText;
    private TextPaint mTagPaint;
    private Rect textBounds;
    private RectF tagBg;
    private Paint mPaint;

    public TagInputEdit(Context context) {
        super(context);
        initTag();
    }

    public TagInputEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTag();
    }

    private void initTag() {
        mTagPaint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTagPaint.setColor(Color.parseColor("#333333"));
        textBounds=new Rect();
        tagBg=new RectF();
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null!=tagText){
            mTagPaint.getTextBounds(tagText,0,tagText.length(),textBounds);
            // With 4dp at density 2 (8px), a 100px-tall view and 60px-wide text, the tag is 68px
            // wide and 84px high, starting at y = 8.
            int roundOffset = dp2px(4);
            Drawable[] compoundDrawables = getCompoundDrawables();
            Drawable drawableLeft=compoundDrawables[0];
            // With no left drawable, the pill starts roundOffset past the view's left edge. Otherwise it
            // starts after the drawable's right bound, the drawable padding and roundOffset.
            int tagBgL=roundOffset;
            if (null!=drawableLeft){
                tagBgL=drawableLeft.getBounds().right+getCompoundDrawablePadding()+roundOffset;
            }
            // An empty tag string still yields a tag roundOffset wide.
            int tagBgW = textBounds.width() + roundOffset;
            int tagBgH = getHeight() - roundOffset * 2;
            tagBg.set(tagBgL,roundOffset,tagBgL+tagBgW,roundOffset+tagBgH);

            mPaint.setColor(Color.parseColor("#cccccc"));
            canvas.drawRoundRect(tagBg,tagBg.height(),tagBg.height(),mPaint);
            mTagPaint.setTextSize(getTextSize());
            // Text is centred with x = left + (width - textWidth) / 2 and baseline y = top +
            // (height + textHeight) / 2; in the example above x starts 4px into the tag.
            canvas.drawText(tagText,tagBg.left+(tagBg.width()-textBounds.width())/2,tagBg.top+(tagBg.height()+textBounds.height())/2,mTagPaint);
        }
    }

    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        invalidate();
    }

    public void setTagText(){
        // Copies the current text as a snapshot; later edits leave the tag unchanged until this is
        // called again.
        this.tagText = this.getText().toString();
        invalidate();
    }
}
