/*
 * Binds the second level of the category picker inside an expanded top-level row, reusing the top
 * level's row layout with the app background colour on the clickable area. Each row highlights its
 * name when its cid is in AddProductSelectCategoryMip.mSelectedCids and holds a three-column grid
 * of its own children, bound by AddProduCtselectCategoryItemItemAdapter. A tap on a row with
 * children shows or hides that grid and swaps the arrow; a tap on a leaf hands the item and its
 * name view to AddProductSelectCategoryMip.initDataTwo.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.utils.AddProductSelectCategoryMip;

public class AddProduCtselectCategoryItemAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.CategoryBean.ChildBean, BaseViewHolder> {

    private Context mContext;
    private boolean flag = false;
    private AddProduCtselectCategoryItemItemAdapter mAdapter = null;

    public AddProduCtselectCategoryItemAdapter(Context context, @Nullable List<AddProductEntity.ListBean.CategoryBean.ChildBean> data) {
        super(R.layout.rv_add_product_select_category_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddProductEntity.ListBean.CategoryBean.ChildBean item) {
        final TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        // A cid found in AddProductSelectCategoryMip.mSelectedCids marks the row as selected. Other
        // rows show the default colour of the view.
        if (tvName.getTag(R.id.tv_name) == null) {
            // Stored once per TextView before any recolouring, keyed by the tv_name id, so each
            // later bind can reset the colour.
            tvName.setTag(R.id.tv_name, tvName.getTextColors());
        }
        tvName.setTextColor((ColorStateList) tvName.getTag(R.id.tv_name));
        // A row is highlighted if any entry matches; the list is scanned in full on every bind.
        for (int i = 0; i < AddProductSelectCategoryMip.mSelectedCids.size(); i++) {
            if (item.getCid().equals(AddProductSelectCategoryMip.mSelectedCids.get(i))) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
            }
        }


        final ImageView imageView = helper.getView(R.id.iv_image);
        final LinearLayout llLayout = helper.getView(R.id.ll_layout);
        llLayout.setBackgroundResource(R.color.app_background);
        // An empty child list makes the row a leaf with no arrow; the list must not be null.
        if (item.getChild().size() > 0) {
            imageView.setBackgroundResource(R.mipmap.down);
        } else {
            imageView.setBackgroundResource(0);
        }

        final RecyclerView recyclerView = helper.getView(R.id.rv_view);
        // Each bind hides the grid and gives it a new adapter, so a rebound row starts collapsed;
        // mAdapter ends up holding the last bound row's adapter.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new AddProduCtselectCategoryItemItemAdapter(mContext, item.getChild());
        recyclerView.setAdapter(mAdapter);

        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getChild().size() > 0) {
                    // The grid's own visibility tells whether this row is expanded.
                    if (recyclerView.getVisibility() != View.VISIBLE) {
                        imageView.setBackgroundResource(R.mipmap.top);
                        recyclerView.setVisibility(View.VISIBLE);
                        flag = true;
                    } else {
                        imageView.setBackgroundResource(R.mipmap.down);
                        recyclerView.setVisibility(View.GONE);
                        flag = false;
                    }
                } else {
                    // Only leaves reach initDataTwo; rows with children never select themselves.
                    AddProductSelectCategoryMip.initDataTwo(mContext, item, tvName);
                }
            }
        });

    }
}
