/*
 * A grid that consumes every move event before it is handled, so a drag never scrolls it. Down and
 * up events still pass through, so taps register as item clicks.
 */
package org.dalvonia.appextramodule.emoji;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 表情页的网格：自己不滚动，横向滑动留给外面的 ViewPager 翻页。
 */
public class NoMoveGridView extends GridView {

    public NoMoveGridView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
