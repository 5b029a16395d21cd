package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.EditProductEntity;

/**
 * The third-level categories of one second-level category, as the cells of its grid.
 */
public class ThreeLevelExpandableAdapter extends BaseAdapter {
    /**
     * A tap in the category tree: childPosition -1 is a first-level category, gridPosition -1 a
     * second-level one, anything else the third-level cell gridPosition.
     */
    public interface GridOnItemClickListener {
        void onItemClick(int groupPosition, int childPosition, int gridPosition);
    }

    private List<EditProductEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> mDatas;
    private LayoutInflater mInflater;

    public ThreeLevelExpandableAdapter(Context context, List<EditProductEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> list) {
        mDatas = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sort_three, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mDatas.get(position).getName());
        return convertView;
    }
}
