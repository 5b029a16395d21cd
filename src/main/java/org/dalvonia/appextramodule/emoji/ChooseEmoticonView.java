/*
 * Builds, in code, a vertical panel: a toggle icon above a hidden pager of emoji grids. The view
 * hands itself to EmojiPagerAdapter as the item click listener, so grid taps arrive in
 * onItemClick. There a tap becomes a global emoji index, worked out from the current page and the
 * tapped position. The emoji is then either written into the attached EditText or sent to it as a
 * delete key press.
 */
package org.dalvonia.appextramodule.emoji;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.dalvonia.appextramodule.adapter.EmojiPagerAdapter;

/**
 * Emoticon panel under the reply box of activity_information_reply: a button that opens and closes the emoji
 * pages (EmojiPagerAdapter, 20 emojis and a delete key a page); a tapped emoji goes into the box at the cursor,
 * the delete key deletes before it.
 */
public class ChooseEmoticonView extends LinearLayout implements AdapterView.OnItemClickListener {

    private final ViewPager mPager;
    private EditText mEditText;

    public ChooseEmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This converts 36dp to pixels. At density 2 it is 72px, which sizes the toggle, and four
        // times that (288px) is the pager's height.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        ImageView toggle = new ImageView(context);
        // The toggle shows emoji 0's drawable, so building the panel also draws that emoji into
        // EmojiCache.
        toggle.setImageDrawable(EmojiCache.getDisplayDrawable(context, 0));
        addView(toggle, new LayoutParams(size, size));
        mPager = new ViewPager(context);
        mPager.setVisibility(GONE);
        // The page count rounds up: 45 emojis give (45 + 19) / 20 = 3 pages.
        mPager.setAdapter(new EmojiPagerAdapter(context, (EmojiCache.getDisplayCount() + 19) / 20, this));
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * 4));
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between VISIBLE and GONE. GONE also gives the pager's space back to the
                // layout.
                mPager.setVisibility(mPager.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /** 表情输入到这个输入框 */
    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored until setEditText has run.
        if (mEditText == null) {
            return;
        }
        // Assumes 20 emoji cells per page. For example, position 5 on page 2 gives index 2 * 20 +
        // 5 = 45.
        int index = mPager.getCurrentItem() * 20 + position;
        // Position 20 deletes on any page. On the last page the cell right after the final emoji
        // (index 45) also deletes, and positions past it do nothing.
        if (position == 20 || index == EmojiCache.getDisplayCount()) {
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else if (index < EmojiCache.getDisplayCount()) {
            // A start of -1, when the box has no cursor, is clamped to 0, so the emoji goes at the
            // front. An end before the start collapses the range to a plain insertion; with start
            // 3 and end 7, characters 3 to 7 are replaced.
            int start = Math.max(mEditText.getSelectionStart(), 0);
            mEditText.getText().replace(start, Math.max(mEditText.getSelectionEnd(), start), EmojiCache.getDisplayText(index));
        }
    }
}
