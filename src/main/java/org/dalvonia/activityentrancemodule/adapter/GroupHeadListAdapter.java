/*
 * Shows one avatar per image URL in the group detail list. The leader badge appears only on the
 * first position.
 */
package org.dalvonia.activityentrancemodule.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeannotation.Route;

import java.util.List;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * describe: 拼团详情的头像列表
 */
@Route("GroupHeadListAdapter")
public class GroupHeadListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public GroupHeadListAdapter(@Nullable List<String> data) {
        super(R.layout.rv_group_detail_head_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // setVisible uses View.VISIBLE or View.INVISIBLE, so the badge's space is kept on every
        // row.
        helper.setVisible(R.id.img_group_leader, helper.getLayoutPosition() == 0);
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.head),item);
    }


}
