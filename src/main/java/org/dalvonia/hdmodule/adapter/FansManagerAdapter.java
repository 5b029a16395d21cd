/*
 * Binds fan list entries into fans_manager_list_item rows, showing name, join time, order count,
 * commission total and avatar, then styles a status tag from the entry's type code. Tapping a row
 * opens FansDetailActivity with the fan's id and a fixed detail title. Each bind replaces the
 * row's click listener, so the listener captures the item currently shown in that row.
 */
package org.dalvonia.hdmodule.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.activity.FansDetailActivity;
import org.dalvonia.hdmodule.entity.FansManagerListEntity;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class FansManagerAdapter extends BaseQuickAdapter<FansManagerListEntity.ListBean.FansListBean, BaseViewHolder> {


    /**
     * The list goes to BaseQuickAdapter, which calls convert for each row it binds.
     */
    public FansManagerAdapter(List<FansManagerListEntity.ListBean.FansListBean> listBeans) {
        super(R.layout.fans_manager_list_item, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FansManagerListEntity.ListBean.FansListBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_desc, item.getOrderCount())
                .setText(R.id.tv_price, item.getCommissionSum());
        ImageLoader.getInstance().displayImage(helper.getView(R.id.img_head), item.getHeadimgurl(), new ImageConfig.Builder().corner(360).build());

        TextView tvFansStatus = helper.getView(R.id.tv_fans_status);
        // Codes "1" and "2" get the same label and gray styling, and "3" a different label with
        // the same gray styling. Only "4" gets the highlight text color and the red stroked
        // background. Any other code leaves the tag's text and style unchanged.
        switch (item.getType()) {

            case "1":
                tvFansStatus.setText("自己");
                tvFansStatus.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                tvFansStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_gray_small_radius_stroke));
                break;
            case "2":
                tvFansStatus.setText("自己");
                tvFansStatus.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                tvFansStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_gray_small_radius_stroke));
                break;
            case "3":
                tvFansStatus.setText("普通粉丝");
                tvFansStatus.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                tvFansStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_gray_small_radius_stroke));
                break;
            case "4":
                tvFansStatus.setText("专属粉丝");
                tvFansStatus.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
                tvFansStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke));
                break;
        }

        // The listener reads item at click time. Declaring item final lets the anonymous class
        // capture it.
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the fan id under "id" and the heading text under
                // "title".
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("title", "粉丝详情");
                CommonUtil.startActivity(mContext, FansDetailActivity.class, bundle);
            }
        });
    }


}
