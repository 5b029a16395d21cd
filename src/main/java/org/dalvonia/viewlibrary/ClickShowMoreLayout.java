/*
 * Stacks a text view over a toggle label. The text is capped at four lines, and the label appears
 * only when the text needs more. setText resets to the folded state and checks the line count
 * after layout, and each click on the label switches between the full text and the four-line cap.
 */
package org.dalvonia.viewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Long text folded to a few lines, with a "more" label that unfolds it and folds it again.
 */
public class ClickShowMoreLayout extends LinearLayout implements View.OnClickListener {
    private static final int FOLDED_LINES = 4;
    private final TextView mContent;
    private final TextView mShowMore;
    private boolean mExpanded;

    public ClickShowMoreLayout(Context context) {
        this(context, null);
    }

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#333333"));
        // The cap is set here and again in setText, so text set straight on mContent would also
        // start folded.
        mContent.setMaxLines(FOLDED_LINES);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mShowMore = new TextView(context);
        mShowMore.setTextColor(Color.parseColor("#4A90E2"));
        mShowMore.setText(R.string.show_more);
        mShowMore.setGravity(Gravity.CENTER_VERTICAL);
        // Hidden until a posted line-count check in setText finds overflow.
        mShowMore.setVisibility(GONE);
        mShowMore.setOnClickListener(this);
        addView(mShowMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // New text always starts folded, even when the previous text was expanded.
        mExpanded = false;
        mContent.setMaxLines(FOLDED_LINES);
        mContent.setText(text);
        mShowMore.setText(R.string.show_more);
        // getLineCount is only meaningful after layout, so the check runs in a posted task. For
        // example, a six-line text shows the label and a three-line text hides it.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                mShowMore.setVisibility(mContent.getLineCount() > FOLDED_LINES ? VISIBLE : GONE);
            }
        });
    }

    public void setShowMoreTextBackgroundColor(int color) {
        mShowMore.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        // Integer.MAX_VALUE removes the cap while expanded.
        mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : FOLDED_LINES);
        mShowMore.setText(mExpanded ? R.string.show_less : R.string.show_more);
    }
}
