/*
 * Flips through its children one at a time every three seconds, sliding the new one up from below
 * while the old one leaves upward. setFlingView rebuilds the children from a list, wraps non-View
 * items as single-line texts, and reports clicks to the listener by list index.
 */
package org.dalvonia.viewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical news ticker: flips through one line at a time, either given texts or ready views.
 */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    /**
     * Offsets are fractions of the view's own height: 1 starts one full height below, -1 ends one
     * full height above, and x stays at 0.
     */
    private TranslateAnimation slide(float from, float to) {
        TranslateAnimation a = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, from, TranslateAnimation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Items are Strings (shown as single-line texts) or Views; they replace what was shown.
     */
    public void setFlingView(List<?> items) {
        // Flipping stops and the old children are removed before the new ones are added, so child
        // positions match the new list.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            View view;
            if (item instanceof View) {
                view = (View) item;
            } else {
                TextView tv = new TextView(getContext());
                tv.setText(String.valueOf(item));
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                view = tv;
            }
            final int pos = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setFlingView still
                    // receives clicks.
                    if (mListener != null) {
                        mListener.OnItemClick(pos);
                    }
                }
            });
            addView(view);
        }
        // A single item stays still, and an empty list leaves nothing to flip.
        if (items.size() > 1) {
            startFlipping();
        }
    }
}
