/*
 * Binds the third and last level of the category picker as cells of the grid that a second-level
 * row expands. Each cell shows a name, highlighted when its cid is in
 * AddProductSelectCategoryMip.mSelectedCids, and has no children, so any tap on the cell hands the
 * item and its name view to AddProductSelectCategoryMip.initDataThree.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.utils.AddProductSelectCategoryMip;

public class AddProduCtselectCategoryItemItemAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans, BaseViewHolder> {

    private Context mContext;
    private boolean flag = false;

    public AddProduCtselectCategoryItemItemAdapter(Context context, @Nullable List<AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans> data) {
        super(R.layout.rv_add_product_select_category_item_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans item) {
        final TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        // The highlight is applied when the cid is in AddProductSelectCategoryMip.mSelectedCids.
        // The layout's own colour is restored first so a recycled cell does not keep it.
        if (tvName.getTag(R.id.tv_name) == null) {
            // Captured on the first bind of each TextView, before this method changes its colour.
            tvName.setTag(R.id.tv_name, tvName.getTextColors());
        }
        tvName.setTextColor((ColorStateList) tvName.getTag(R.id.tv_name));
        // Any matching entry highlights the cell; the scan covers the whole list on each bind.
        for(int i = 0; i < AddProductSelectCategoryMip.mSelectedCids.size();i++){
            if(item.getCid().equals(AddProductSelectCategoryMip.mSelectedCids.get(i))){
                tvName.setTextColor(ContextCompat.getColor(mContext,R.color.app_home_color));
            }
        }

        // The listener is on the whole cell view and is replaced on each bind, so it always acts
        // on the item bound last.
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddProductSelectCategoryMip.initDataThree(mContext, item, tvName);
            }
        });

    }
}
