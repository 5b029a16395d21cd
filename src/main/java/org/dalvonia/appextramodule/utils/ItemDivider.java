/*
 * Draws a drawable as a horizontal divider under each visible RecyclerView item. getItemOffsets
 * reserves the drawable's intrinsic height below every item. onDrawOver then paints the drawable
 * into that gap after the items are drawn.
 */
package org.dalvonia.appextramodule.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDivider extends RecyclerView.ItemDecoration {
    private Drawable mDrawable;

    public ItemDivider(Context context,int id) {
        mDrawable = context.getResources().getDrawable(id);
    }

    /**
     * 在画布上画出每个Item下方的分割线
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        int leftDivider = parent.getPaddingLeft();
        int rightDivider = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View view = parent.getChildAt(childIndex);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The divider starts below the child's bottom margin. For example, a bottom of 200, a
            // margin of 8 and a 2-pixel drawable give bounds from 208 to 210, spanning the width
            // inside the list's horizontal padding.
            int topDivider = view.getBottom() + layoutParams.bottomMargin;
            int bottomDivider = topDivider + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(leftDivider, topDivider, rightDivider, bottomDivider);
            mDrawable.draw(c);
        }
    }

    /**
     * 设置Item的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }
}
