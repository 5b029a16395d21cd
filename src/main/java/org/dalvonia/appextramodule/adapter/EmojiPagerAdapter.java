/*
 * Pages the emoji picker. Each page is a seven-column NoMoveGridView filled by its own
 * EmojiAdapter, and every grid forwards clicks to the one listener given at construction.
 */
package org.dalvonia.appextramodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.dalvonia.appextramodule.emoji.NoMoveGridView;

/**
 * 表情的适配器
 * 用于表情的展示的adapter
 *
 */
public class EmojiPagerAdapter extends PagerAdapter {

    protected AdapterView.OnItemClickListener emojiListener;
    protected Context context;
    int pageCount;

    public EmojiPagerAdapter(Context context, int pageCount, AdapterView.OnItemClickListener emojiListener) {
        this.context = context;
        this.pageCount = pageCount;
        this.emojiListener = emojiListener;

    }

    @Override
    public int getCount() {
        // A page count of zero still yields one page, so the pager is never empty.
        return pageCount == 0 ? 1 : pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid itself as the page key, so an identity check matches a
        // view to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        NoMoveGridView gridView = new NoMoveGridView(context);
        gridView.setOnItemClickListener(emojiListener);

        // Page p starts at emoji p * 20 because each page shows 20 emojis plus a delete key; with
        // seven columns the 21 cells form three rows. E.g. page 2 starts at emoji 40.
        gridView.setAdapter(new EmojiAdapter(context, position*20));
        gridView.setNumColumns(7);
        gridView.setHorizontalSpacing(5);
        gridView.setVerticalSpacing(5);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        container.addView(gridView);
        return gridView;
    }

}
