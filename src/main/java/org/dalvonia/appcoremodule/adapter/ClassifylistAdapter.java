/*
 * Backs a ListView of top-level categories and highlights a single selected row. The highlighted
 * row shows its marker view, white background, accent text and 15sp size. Every other row gets the
 * marker hidden, the default background, dark text and 14sp. Callers move the highlight through
 * changeSelected, which triggers a full redraw only when the index really changes.
 */
package org.dalvonia.appcoremodule.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.ClassifyEntity;

public class ClassifylistAdapter extends BaseAdapter {
    private List<ClassifyEntity.ListBean.CategoryBean> data;
    private Context context;

    public ClassifylistAdapter(List<ClassifyEntity.ListBean.CategoryBean> data, Context context) {
        this.data = data;
        this.context = context;
    }


    /**
     * Starts at 0, so the first row is highlighted before changeSelected is ever called.
     */
    int mSelect = 0;

    /**
     * Example: with mSelect at 0, passing 2 sets mSelect to 2 and redraws, so row 0 reverts and
     * row 2 lights up. Passing 2 again does nothing.
     */
    public void changeSelected(int position) { //刷新方法
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Reuses the recycled row and its tagged Holder when the ListView supplies one, and
        // inflates and tags a new row only when it does not.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_classify, parent, false);
            holder.view = convertView.findViewById(R.id.view);
            holder.tvname = convertView.findViewById(R.id.tvname);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvname.setText(data.get(position).getName());

        // Both branches set all four properties, because a reused row may still carry the opposite
        // styling.
        if (mSelect == position) {
            holder.view.setVisibility(View.VISIBLE);
            holder.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_background_white));
            holder.tvname.setTextColor(context.getResources().getColor(R.color.app_btn));
            holder.tvname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            holder.view.setVisibility(View.GONE);
            holder.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_background));
            holder.tvname.setTextColor(context.getResources().getColor(R.color.app_text_dark));
            holder.tvname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        return convertView;
    }

    private class Holder {
        /**
         * A TextView used only as the selection marker; it is shown on the selected row alone.
         */
        TextView view;
        TextView tvname;
    }

}
