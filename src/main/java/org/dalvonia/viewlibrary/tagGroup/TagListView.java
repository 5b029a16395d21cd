/*
 * Lays out tag views left to right in rows that wrap at the available width, with the same gap
 * between tags and between rows. addTag builds one TagView per Tag, stores the Tag on the view and
 * routes its clicks to the listener. setCheckedTag walks all children by those stored Tags to
 * restyle them. onMeasure and onLayout repeat the same row-breaking walk, so children land where
 * the measured size assumed.
 */
package org.dalvonia.viewlibrary.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tags laid out in rows that wrap; tapping a tag reports it, and setCheckedTag highlights one.
 */
public class TagListView extends ViewGroup {
    /**
     * Gap of 8 dp between tags in a row and between rows.
     */
    private final int mSpacing;
    /**
     * Layout resource for new tags, 0 meaning a TagView built in code; its root must be a TagView,
     * since the result is cast.
     */
    private int mTagLayout;
    private int mTagBackground;
    private OnTagClickListener mListener;

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /** The layout (a TagView root) and the background that new tags get. */
    public void initStyle(int tagLayout, int tagBackground) {
        mTagLayout = tagLayout;
        mTagBackground = tagBackground;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public void clearAllTag() {
        removeAllViews();
    }

    public void addTag(final Tag tag) {
        final TagView view = mTagLayout != 0
                ? (TagView) LayoutInflater.from(getContext()).inflate(mTagLayout, this, false)
                : new TagView(getContext());
        view.setText(tag.getTitle());
        if (mTagBackground != 0) {
            view.setBackgroundResource(mTagBackground);
        }
        // The Tag is kept on the view so setCheckedTag can find and update it later.
        view.setTag(tag);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTagClick(view, tag);
                }
            }
        });
        addView(view);
    }

    /** Checks the given tag and unchecks all others, styling each by its state. */
    public void setCheckedTag(TagView tagView, Tag tag, int checkedBackground, int normalBackground,
                              int normalTextColor, int checkedTextColor) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView && child.getTag() instanceof Tag) {
                // Children are matched to tagView by identity; the tag argument plays no part in
                // choosing the checked child.
                boolean checked = child == tagView;
                ((Tag) child.getTag()).setChecked(checked);
                child.setBackgroundResource(checked ? checkedBackground : normalBackground);
                ((TagView) child).setTextColor(checked ? checkedTextColor : normalTextColor);
            }
        }
        // Marks the passed tag even when its view is not a child here.
        tag.setChecked(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit rows never wrap, so all tags sit on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int right = maxWidth - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // A row breaks when the next tag would cross the right padding edge, unless it is
            // first in its row; a tag wider than the space still starts a row and overflows it.
            if (x > getPaddingLeft() && x + cw > right) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            // x now points one gap past this tag, and width drops that trailing gap; e.g. no
            // padding, 8 px gap, tags 50 and 60 wide give x 126 and width 118.
            x += cw + mSpacing;
            width = Math.max(width, x - mSpacing);
            rowHeight = Math.max(rowHeight, ch);
        }
        // Height is the last row's top plus its tallest child; an empty group measures only its
        // padding.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, so rows match onMeasure when the view gets the width it measured;
        // with another width, rows can break in other places.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + cw > right) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpacing;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
