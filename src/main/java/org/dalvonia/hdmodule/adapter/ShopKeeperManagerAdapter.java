/*
 * Shows shop keeper entries, which reuse the fan list entity, with name, join time, commission
 * total and avatar. Tapping a row opens the shared FansDetailActivity with a shop-keeper title.
 * Unlike the fans list, these rows show no order count and no status tag.
 */
package org.dalvonia.hdmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.activity.FansDetailActivity;
import org.dalvonia.hdmodule.entity.FansManagerListEntity;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ShopKeeperManagerAdapter extends BaseQuickAdapter<FansManagerListEntity.ListBean.FansListBean, BaseViewHolder> {


    /**
     * The Context argument is unused. The click handler uses the context field inherited from
     * BaseQuickAdapter.
     */
    public ShopKeeperManagerAdapter(Context mContext, List<FansManagerListEntity.ListBean.FansListBean> listBeans) {
        super(R.layout.shop_keeper_manager_list_item, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FansManagerListEntity.ListBean.FansListBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_price, item.getCommissionSum());
        ImageLoader.getInstance().displayImage(helper.getView(R.id.img_head), item.getHeadimgurl(), new ImageConfig.Builder().corner(360).build());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras use the same "id" and "title" keys as the fans list. Only the title
                // value differs.
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("title", "店主详情");
                CommonUtil.startActivity(mContext, FansDetailActivity.class, bundle);
            }
        });
    }

}
