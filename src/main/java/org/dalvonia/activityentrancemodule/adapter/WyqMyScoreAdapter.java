package org.dalvonia.activityentrancemodule.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.entity.WyqMyScoreEntity;

/**
 * Point record rows: what the points were for, when, and the points gained or spent, as the entity gives them.
 */
public class WyqMyScoreAdapter extends BaseQuickAdapter<WyqMyScoreEntity.ListBean.RecordListBean, BaseViewHolder> {

    public WyqMyScoreAdapter(Context context, List<WyqMyScoreEntity.ListBean.RecordListBean> data) {
        super(R.layout.rv_my_score_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WyqMyScoreEntity.ListBean.RecordListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_score, item.getScore());
    }
}
