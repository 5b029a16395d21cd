/*
 * Fills one page of the emoji grid with up to 20 emojis from EmojiCache, starting at startIndex,
 * followed by a delete key. getCount and bindView share the arithmetic that keeps the delete key
 * in the last cell of the page.
 */
package org.dalvonia.appextramodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.emoji.EmojiCache;

/**
 * 表情的适配器
 * 用于表情的展示
 *
 */
public class EmojiAdapter extends BaseAdapter {

    private Context context;
    private int startIndex;
    protected final LayoutInflater mInflater;

    public EmojiAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Twenty emojis plus the delete cell, capped at 21, with the last page shorter. E.g. with
        // 45 emojis and startIndex 40 this gives 45 - 40 + 1 = 6 cells: emojis 40 to 44, then the
        // delete key.
        return Math.min(EmojiCache.getDisplayCount()-startIndex+1, 21);
    }


    @Override
    public Object getItem(int position) {
        // No item object is offered, so click handlers must work from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated when none is recycled or the recycled one is a TextView;
        // otherwise its ViewHolder tag is reused.
        if (convertView == null || convertView instanceof TextView)
            convertView = newView(parent, position);
        bindView(position, convertView);
        return convertView;
    }

    private void bindView(int position, View view) {

        ViewHolder holder = (ViewHolder) view.getTag();
        int emojiSize = EmojiCache.getDisplayCount();

        // 每页最后一格及全部表情之后的一格显示删除键
        int index = startIndex+position;
        // Position 20 is the 21st cell of a full page, and an index equal to the emoji count is
        // the cell after the last emoji on a short page. The count above keeps the index from
        // exceeding the emoji count.
        if (position == 20 || index==emojiSize) {
            holder.emoji.setBackgroundResource(R.mipmap.ic_emoji_del);
        } else if (index < emojiSize) {
            holder.emoji.setBackgroundDrawable(EmojiCache.getDisplayDrawable(context, index));
        }

    }

    private View newView(ViewGroup parent, int position) {
        ViewHolder holder = new ViewHolder();
        View view = mInflater.inflate(R.layout.item_emoji, parent, false);
        holder.emoji = (ImageView) view.findViewById(R.id.imgEmoji);
        view.setTag(holder);
        return view;
    }

    public static class ViewHolder {
        ImageView emoji;
    }
}
