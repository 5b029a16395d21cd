package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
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

/**
 * This is the third and last level of the picker. Every entry is a leaf, so a tap always selects.
 */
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

        // The highlight is applied when the cid is in AddProductSelectCategoryMip.mListName. It is
        // never cleared here.
        for(int i = 0; i < AddProductSelectCategoryMip.mListName.size();i++){
            if(item.getCid().equals(AddProductSelectCategoryMip.mListName.get(i))){
                tvName.setTextColor(ContextCompat.getColor(mContext,R.color.app_home_color));
            }
        }

        // The whole cell is clickable, not just the name.
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddProductSelectCategoryMip.initDataThree(mContext, item, tvName);
            }
        });

    }
}
