/*
 * Gates both touch paths of the ViewPager behind one flag that starts true.
 */
package org.dalvonia.merchantmodule.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off; pages can still be set in code.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scrollable = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrollable false the && returns false before super runs, so the pager consumes no
        // touch.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Gated too, so the pager never takes a drag away from its child views.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
