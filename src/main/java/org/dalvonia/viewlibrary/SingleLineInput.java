/*
 * Single-line text field that shows a clear icon at its end while it holds text and empties itself
 * when that icon area is tapped. onDraw re-applies the compound drawables on every pass, and
 * onTouch tests taps against the icon bounds set in that step; a listener is told after each
 * clear.
 */
package org.dalvonia.viewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SingleLineInput extends AppCompatEditText implements View.OnTouchListener{
    private Drawable mClearDrawable;
    private OnClearClickListener listener;
    private boolean showClear=true;

    public interface OnClearClickListener {
        void onClick();
    }

    public SingleLineInput(Context context) {
        super(context);
    }

    public SingleLineInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setOnTouchListener(this);
        mClearDrawable= getResources().getDrawable(R.mipmap.ic_input_clear);
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateDrawable();
    }

    private void updateDrawable() {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Keeps the other three compound drawables and puts the clear icon in the end slot only
        // when showClear is on and the text is non-empty; the intrinsic-bounds call gives the icon
        // the bounds onTouch measures.
        setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0],compoundDrawables[1],showClear&&getText().length()!=0?mClearDrawable:null,compoundDrawables[3]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A release whose x falls within the icon's width from the right edge counts as a clear
        // tap; returning false otherwise leaves normal editing to the EditText.
        if (showClear&&event.getAction()==MotionEvent.ACTION_UP&&event.getX()>(getWidth()-mClearDrawable.getBounds().width())){
            setText("");
            if (null != listener) listener.onClick();
            return true;
        }
        return false;
    }

    public void setShowClear(boolean showClear) {
        // No redraw is requested here; the icon follows the new flag on the next onDraw.
        this.showClear = showClear;
    }
}
