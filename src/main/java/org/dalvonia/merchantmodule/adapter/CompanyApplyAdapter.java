/*
 * Renders each section, a list of form fields, as a row holding a vertical nested RecyclerView
 * driven by CompanyApplyItemAdapter. The nested adapter gets the shared category list and the
 * row's layout position as its section index.
 */
package org.dalvonia.merchantmodule.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.AddProductEntity;

public class CompanyApplyAdapter extends BaseQuickAdapter< List<AddProductEntity.ListBean.SectionBean>, BaseViewHolder> {
    /**
     * Replaced on every bind, so it holds only the adapter of the most recently bound section.
     */
    private CompanyApplyItemAdapter adapter=null;
    List<AddProductEntity.ListBean.CategoryBean> category;

    public CompanyApplyAdapter(List< List<AddProductEntity.ListBean.SectionBean>> sectionList, List<AddProductEntity.ListBean.CategoryBean> category) {
        super(R.layout.recycleview_add_product_item, sectionList);
        this.category=category;
    }


    @Override
    protected void convert(BaseViewHolder helper, List<AddProductEntity.ListBean.SectionBean> item) {

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_view);

        // A new layout manager and a new nested adapter are created on every bind of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new CompanyApplyItemAdapter(mContext, item,category,helper.getLayoutPosition());
        recyclerView.setAdapter(adapter);
    }
}
