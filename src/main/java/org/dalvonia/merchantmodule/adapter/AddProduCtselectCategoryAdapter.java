/*
 * Binds the top level of a three-level category picker: each row shows a category name,
 * highlighted when its cid is in the shared static AddProductSelectCategoryMip.mSelectedCids, and
 * holds a nested vertical list of its children bound by AddProduCtselectCategoryItemAdapter.
 * Tapping a row with children expands or collapses that nested list, and tapping a leaf passes the
 * item and its name view to AddProductSelectCategoryMip.initData. This adapter reads the selection
 * only while binding.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.utils.AddProductSelectCategoryMip;

public class AddProduCtselectCategoryAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.CategoryBean, BaseViewHolder> {

    private Context mContext;
    private boolean flag = false;
    private AddProduCtselectCategoryItemAdapter addProduCtselectCategoryItemAdapter;

    private HashMap<String, String> list = new HashMap<>();

    public AddProduCtselectCategoryAdapter(Context context, @Nullable List<AddProductEntity.ListBean.CategoryBean> data) {
        super(R.layout.rv_add_product_select_category_item, data);
        mContext = context;
    }

    private List<String> mListId = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, final AddProductEntity.ListBean.CategoryBean item) {
        final TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        // A row whose cid is in AddProductSelectCategoryMip.mSelectedCids gets the highlight
        // colour. Other rows get the layout's original colour back.
        if (tvName.getTag(R.id.tv_name) == null) {
            // The layout colour is captured once per TextView, on its first bind, before this
            // method recolours it; later binds restore it so a recycled view does not keep a
            // highlight.
            tvName.setTag(R.id.tv_name, tvName.getTextColors());
        }
        tvName.setTextColor((ColorStateList) tvName.getTag(R.id.tv_name));
        // Linear scan over every selected cid; a match anywhere sets the highlight, so duplicates
        // in the list change nothing.
        for (int i = 0; i < AddProductSelectCategoryMip.mSelectedCids.size(); i++) {
            if (item.getCid().equals(AddProductSelectCategoryMip.mSelectedCids.get(i))) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
            }
        }

        final ImageView imageView = helper.getView(R.id.iv_image);
        final LinearLayout llLayout = helper.getView(R.id.ll_layout);
        // getChild() must be non-null; an empty list marks a leaf, which shows no arrow and
        // selects on tap.
        if (item.getChild().size() > 0) {
            imageView.setBackgroundResource(R.mipmap.down);
        } else {
            imageView.setBackgroundResource(0);
        }

        final RecyclerView recyclerView = helper.getView(R.id.rv_view);
        // Every bind collapses the nested list and builds a fresh child adapter, so rebinding an
        // expanded row closes it; the field keeps only the last bound row's adapter.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addProduCtselectCategoryItemAdapter = new AddProduCtselectCategoryItemAdapter(mContext, item.getChild());
        recyclerView.setAdapter(addProduCtselectCategoryItemAdapter);
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getChild().size() > 0) {
                    // The expanded state is taken from this row's own child list, so a tap
                    // flips only this row.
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
                    AddProductSelectCategoryMip.initData(mContext, item, tvName);
                }
            }
        });

    }
}
