/*
 * Fills each row of a product recommendation list shown after payment and opens the product detail
 * screen when a row is tapped. BaseQuickAdapter calls convert for every row it binds and passes a
 * LikeListBean. The row shows an image, the title and the price with a "¥" prefix. A second price
 * slot shows either the distribution price in the app's highlight colour, or the original price
 * struck through in grey.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityProductDetail;
import org.dalvonia.orderprocessmodule.entity.PaySuccessEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class PaySuccessfulAdapter extends BaseQuickAdapter<PaySuccessEntity.ListBean.LikeListBean,BaseViewHolder>{


    /**
     * The data list may be null and is handed to BaseQuickAdapter together with the
     * rv_pay_success_item layout.
     */
    public PaySuccessfulAdapter(@Nullable List<PaySuccessEntity.ListBean.LikeListBean> data) {
        super(R.layout.rv_pay_success_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaySuccessEntity.ListBean.LikeListBean item) {
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.img),item.getImg());
        helper.setText(R.id.tv_price, "¥"+item.getPrice()).setText(R.id.tv_title,item.getTitle());
        TextView textView= (TextView) helper.getView(R.id.tv_old_price);

        String distribution_price = item.getDistribution_price();
        // A non-null, non-empty distribution price takes the second slot. Otherwise the original
        // price fills it.
        if (distribution_price != null&&distribution_price.length()!=0) {
            // The strike-through flag is cleared here because rows are recycled. A row last bound
            // through the else branch would otherwise keep the line.
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText(distribution_price);
            textView.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
        }else{
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText("¥"+item.getOprice());
            textView.setTextColor(mContext.getResources().getColor(R.color.app_text_color_999999));
        }
        // The presale badge shows only when is_presell is exactly "1". equals is called on the
        // value, so it must not be null.
        helper.setVisible(R.id.img_booking_goods,item.getIs_presell().equals("1"));

        // The listener is set again on every bind, so a tap always sends the id of the item now in
        // the row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                CommonUtil.startActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
