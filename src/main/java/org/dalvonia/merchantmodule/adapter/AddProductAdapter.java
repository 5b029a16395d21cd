/*
 * Binds an outer list whose every item is itself a list of sections, giving each row a vertical
 * nested list bound by AddProductItemAdapter with that row's sections, the shared category list
 * and the row's position.
 */
package org.dalvonia.merchantmodule.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.AddProductEntity;

public class AddProductAdapter extends BaseQuickAdapter<List<AddProductEntity.ListBean.SectionBean>, BaseViewHolder> {

    List<AddProductEntity.ListBean.CategoryBean> category;
    private AddProductItemAdapter adapter = null;

    public AddProductAdapter(@Nullable List<List<AddProductEntity.ListBean.SectionBean>> data, List<AddProductEntity.ListBean.CategoryBean> category) {
        super(R.layout.recycleview_add_product_item, data);
        this.category = category;
    }


    @Override
    protected void convert(BaseViewHolder helper, List<AddProductEntity.ListBean.SectionBean> item) {

        final RecyclerView recyclerView = helper.getView(R.id.rv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The position is taken at bind time and passed as is; a new adapter is built on each bind
        // and the field keeps only the latest.
        adapter = new AddProductItemAdapter(item,category, helper.getLayoutPosition());
        recyclerView.setAdapter(adapter);

    }

}
