/*
 * Feeds an ExpandableListView from a category list. Group rows show first-level names. Child rows
 * show a second-level name above a GridView, whose own ThreeLevelExpandableAdapter lists the
 * third-level names. Every tap reaches the single GridOnItemClickListener as (group, child, grid)
 * indexes, with grid -1 when the second-level name itself is tapped. The listener therefore
 * resolves the chosen category by indexing the same list this adapter shows. Ids are plain
 * positions and are declared unstable.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.EditProductEntity;

/**
 * The category tree to choose from: the first level as groups, each second-level category as a
 * child row with its name and a grid of its third-level categories. Taps go to the listener.
 */
public class SortThreeClassifyAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This one listener is shared by all child rows and receives only indexes, never the category
     * objects.
     */
    private ThreeLevelExpandableAdapter.GridOnItemClickListener mListener;
    private List<EditProductEntity.ListBean.CategoryBean> mDatas;

    public SortThreeClassifyAdapter(Context context, ThreeLevelExpandableAdapter.GridOnItemClickListener listener, List<EditProductEntity.ListBean.CategoryBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        mDatas = list;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as no children, so the group expands to nothing.
        List<EditProductEntity.ListBean.CategoryBean.ChildBean> child = mDatas.get(groupPosition).getChild();
        return child == null ? 0 : child.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This is the same lookup getChildView uses, and it is valid only for indexes below
        // getChildrenCount.
        return mDatas.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, so they are unique only within their group; hasStableIds
        // returning false tells the list not to rely on them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group row is reused as it is; only its name changes per group.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sort_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mDatas.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Recycled child rows are reused, but the name listener, the grid adapter and the grid
        // listener are all reset below, so they point at this group and child.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sort_child, parent, false);
        }
        EditProductEntity.ListBean.CategoryBean.ChildBean child = mDatas.get(groupPosition).getChild().get(childPosition);
        TextView name = convertView.findViewById(R.id.tv_name);
        name.setText(child.getName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 as the grid position marks a tap on the second-level name rather than on a
                // cell.
                mListener.onItemClick(groupPosition, childPosition, -1);
            }
        });
        GridView grid = convertView.findViewById(R.id.grid);
        // A new grid adapter is built on every bind. A null third-level list gives an empty grid,
        // because that adapter's count treats null as zero.
        grid.setAdapter(new ThreeLevelExpandableAdapter(mContext, child.getChild()));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position is the cell index within this child's third-level list. For example,
                // (2, 0, 3) is the fourth third-level category under the first child of the third
                // group.
                mListener.onItemClick(groupPosition, childPosition, position);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list treat child rows as clickable; taps on the name and on the
        // grid are still handled by their own listeners above.
        return true;
    }
}
