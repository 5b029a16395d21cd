/*
 * Shows feedback as rows that each hold a nested vertical list. Every row item is a list of
 * section beans, handed to a new FeedBackItemAdapter together with the row's layout position.
 */
package org.dalvonia.appextramodule.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.entity.FeedBackEntity;

/**
 * 反馈的适配器
 *
 */

public class FeedBackAdapter extends BaseQuickAdapter<List<FeedBackEntity.ListBean.SectionBean>,BaseViewHolder>{
    private FeedBackItemAdapter mAdapter = null;
    public FeedBackAdapter(List<List<FeedBackEntity.ListBean.SectionBean>> data) {
        super(R.layout.feedback_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<FeedBackEntity.ListBean.SectionBean> item) {
        final RecyclerView recyclerView = helper.getView(R.id.rv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and adapter are built on every bind, and the field keeps only the
        // most recently bound adapter.
        mAdapter = new FeedBackItemAdapter(item, helper.getLayoutPosition());
        recyclerView.setAdapter(mAdapter);
    }
}
