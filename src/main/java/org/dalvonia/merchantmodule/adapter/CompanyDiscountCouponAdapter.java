/*
 * Shows coupon cards whose coupon_button code picks the background, the text colours and whether
 * the claim label appears. Tapping a card with code "42000" posts a claim request. When the
 * response succeeds, the item's code is updated from the returned coupon_status, the row is
 * rebound and the server's content text is toasted.
 */
package org.dalvonia.merchantmodule.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.CompanyHomeEntity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyDiscountCouponAdapter extends BaseQuickAdapter<CompanyHomeEntity.ListBean.FavourBean, BaseViewHolder> {
    public CompanyDiscountCouponAdapter(@Nullable List<CompanyHomeEntity.ListBean.FavourBean> data) {
        super(R.layout.item_company_new_discount_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyHomeEntity.ListBean.FavourBean item) {
        helper.setText(R.id.tv_title, item.getCoupon_title());
        // All three backgrounds are loaded on each bind, and the switch picks one.
        Drawable can = mContext.getResources().getDrawable(R.mipmap.ic_company_discount_coupon_can);
        Drawable gone = mContext.getResources().getDrawable(R.mipmap.ic_company_discount_coupon_gone);
        Drawable received = mContext.getResources().getDrawable(R.mipmap.ic_company_discount_coupon_received);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_condition = helper.getView(R.id.tv_condition);
        TextView tv_symbol = helper.getView(R.id.tv_symbol);
        View baseView = helper.itemView;
        int colorCan = mContext.getResources().getColor(R.color.app_home_color);
        int colorGone = mContext.getResources().getColor(R.color.app_text_color_999999);
        // Codes other than the three handled here leave the background and colours as they are.
        switch (item.getCoupon_button()) {
            case "42000":
                baseView.setBackground(can);
                tv_price.setTextColor(colorCan);
                tv_condition.setTextColor(colorCan);
                tv_symbol.setTextColor(colorCan);
                break;
            case "42001":
                baseView.setBackground(gone);
                tv_price.setTextColor(colorGone);
                tv_condition.setTextColor(colorGone);
                tv_symbol.setTextColor(colorGone);
                break;
            case "42002":
                baseView.setBackground(received);
                tv_price.setTextColor(colorGone);
                tv_condition.setTextColor(colorGone);
                tv_symbol.setTextColor(colorGone);
                break;
        }


        TextView tv_get = helper.getView(R.id.tv_get);
        // The claim label appears only for code "42000", the same code that makes the card
        // clickable.
        if (item.getCoupon_button().equals("42000")) {
            tv_get.setVisibility(View.VISIBLE);
        } else {
            tv_get.setVisibility(View.INVISIBLE);
        }

        // Appending "" passes a String, so setText never treats the amount as a resource ID.
        tv_price.setText(item.getMoney() + "");
        tv_condition.setText(item.getShow_content());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cards in any other state do nothing on tap.
                if (!item.getCoupon_button().equals("42000")) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("coupon_id", item.getId());
                HttpFactory.createHttpRequest().postRequest("store/goods/receive", map, new HttpCallback() {
                    @Override
                    public void onResponseSucceed(String response, int resultCode) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            // Code "40000" is success. coupon_status "52001" switches the card to
                            // "42002" and "52002" to "42001"; any other status keeps the code but
                            // still rebinds the row and shows the content text.
                            if (code.equals("40000")) {
                                JSONObject jsonObject = object.getJSONObject("list");
                                String coupon_status = jsonObject.getString("coupon_status");
                                if (coupon_status.equals("52001")) {
                                    item.setCoupon_button("42002");
                                } else if (coupon_status.equals("52002")) {
                                    item.setCoupon_button("42001");
                                }
                                notifyItemChanged(helper.getLayoutPosition());
                                ToastUtils.showShortToast(mContext, jsonObject.getString("content"));
                            } else {
                                // On a non-success code, only the server's hint is shown and the
                                // item is left unchanged.
                                ToastUtils.showShortToast(mContext, object.getString("hint"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRequestFailure(Request request, IOException e, int resultCode) {

                    }
                });
            }
        });
    }
}
