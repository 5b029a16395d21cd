/*
 * Binds the bottom navigation tabs: each row shows the tab title and an icon picked by the href
 * key, with one icon set and text color when icon_true is 0 and another set and color for any
 * other value.
 */
package org.dalvonia.appcoremodule.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.BottomEntity;

public class HomeBottomAdapter extends BaseQuickAdapter<BottomEntity.ListBean.FooterDataBean, BaseViewHolder> {

    public HomeBottomAdapter(List<BottomEntity.ListBean.FooterDataBean> data) {
        // Every tab uses the same row layout.
        super(R.layout.rv_home_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomEntity.ListBean.FooterDataBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTitle());
        // icon_true 0 picks the icons whose names end in s, such as ones and mys, with
        // app_home_color text. Any other value picks the ones ending in n, such as onen and myn,
        // with app_text_bold text.
        if(item.getIcon_true() == 0){
            // An href outside the six cases sets no image, so a recycled view keeps its previous
            // icon while the text color still changes.
            switch (item.getHref()) {
                case "home":
                    iv_image.setImageResource(R.mipmap.ones);
                    break;
                case "category_list":
                    iv_image.setImageResource(R.mipmap.twos);
                    break;
                case "cart":
                    iv_image.setImageResource(R.mipmap.fours);
                    break;
                case "mine":
                    iv_image.setImageResource(R.mipmap.mys);
                    break;
                case "store":
                    iv_image.setImageResource(R.mipmap.ic_h_interests);
                    break;
                case "store_home":
                    iv_image.setImageResource(R.mipmap.ic_h_shop_homes);
                    break;
            }
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
        }else {
            // The keys match the first switch one to one; only the icon variant differs.
            switch (item.getHref()) {
                case "home":
                    iv_image.setImageResource(R.mipmap.onen);
                    break;
                case "category_list":
                    iv_image.setImageResource(R.mipmap.twon);
                    break;
                case "cart":
                    iv_image.setImageResource(R.mipmap.fourn);
                    break;
                case "mine":
                    iv_image.setImageResource(R.mipmap.myn);
                    break;
                case "store":
                    iv_image.setImageResource(R.mipmap.ic_h_interestn);
                    break;
                case "store_home":
                    iv_image.setImageResource(R.mipmap.ic_h_shop_homen);
                    break;
            }
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_bold));
        }
    }
}
