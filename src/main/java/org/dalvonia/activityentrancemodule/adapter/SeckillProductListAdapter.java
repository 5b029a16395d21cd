/*
 * Binds flash-sale products to rows showing image, title, current and struck-through price, a sale
 * progress bar or start date, and an action button. The button label and colour come from
 * button_status. Tapping the button toggles a reminder through the server when the status is 40004
 * or 40005, and otherwise opens the product detail, as does tapping the row. A successful reminder
 * toggle writes the new status back onto the item, so later binds draw the new state.
 */
package org.dalvonia.activityentrancemodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.entity.SeckillProductListEntity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.SaleProgressView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 秒杀商品列表
 */

public class SeckillProductListAdapter extends BaseQuickAdapter<SeckillProductListEntity.ListBean.SeckillGoodsListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Sent with each reminder toggle to identify the sale activity.
     */
    private String mActivityId;

    public SeckillProductListAdapter(Context mContext, @Nullable List<SeckillProductListEntity.ListBean.SeckillGoodsListBean> data, String activityId) {
        super(R.layout.rv_seckill_product_list_item, data);
        this.mContext = mContext;
        this.mActivityId = activityId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SeckillProductListEntity.ListBean.SeckillGoodsListBean item) {
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getImg());
        helper.setText(R.id.title, item.getTitle());
        TextView tvmPrice = helper.getView(R.id.tvmPrice);
        tvmPrice.setText("¥" + item.getPrice());
        // The price is red while is_on is "1" and dark grey otherwise.
        tvmPrice.setTextColor(Color.parseColor("1".equals(item.getIs_on()) ? "#FFFF3742" : "#FF333333"));

        ImageView iv_is_presell = helper.getView(R.id.iv_is_presell);
        iv_is_presell.setVisibility("1".equals(item.getIs_presell()) ? View.VISIBLE : View.GONE);
        TextView tvoPrice = helper.getView(R.id.tvoPrice);
        tvoPrice.setText("¥" + item.getOprice());
        // The strike-through flag is OR-ed into the existing paint flags so the others are kept.
        tvoPrice.setPaintFlags(tvoPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        final TextView tv_start_date = helper.getView(R.id.tv_start_date);
        tv_start_date.setText(item.getStart_date());

        final TextView tvBtn = helper.getView(R.id.tv_btn);
        /**
         * 抢购中:  button_status  ->  40001
         * 赚佣金:  button_status  ->  40002
         * 已抢光:  button_status  ->  40003
         * 提醒我:  button_status  ->  40004
         * 取消提醒:button_status  ->  40005
         */
        tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btnlogin));
        // The default background is set before the switch because only 40003 and 40005 replace it,
        // and recycled rows would otherwise keep a grey button. A status outside the five cases
        // leaves the previous label in place.
        switch (item.getButton_status()){
            case "40001":
                tvBtn.setText("马上抢");
                break;
            case "40002":
                tvBtn.setText("赚" + item.getCommission_self());
                break;
            case "40003":
                tvBtn.setText("抢光了");
                tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_cccccc));
                break;
            case "40004":
                tvBtn.setText("提醒我");
                break;
            case "40005":
                tvBtn.setText("取消提醒");
                tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_cccccc));
                break;
        }
        SaleProgressView saleProgress = helper.getView(R.id.spv);

        // Integer.parseInt throws NumberFormatException if either field is null or not a plain
        // integer.
        int stock = Integer.parseInt(item.getStock());
        int saleNum = Integer.parseInt(item.getSale_num());
        // The total counts sold and remaining units together: stock 30 and 70 sold give a bar of
        // 70 out of 100.
        saleProgress.setTotalAndCurrentCount(stock + saleNum,saleNum);
        // While is_on is "1" the progress bar shows and the start date hides; otherwise it is the
        // other way round.
        saleProgress.setVisibility("1".equals(item.getIs_on()) ? View.VISIBLE : View.GONE);
        tv_start_date.setVisibility("1".equals(item.getIs_on()) ? View.GONE :  View.VISIBLE);

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The status is read at tap time, so a value changed by setBtn after an earlier
                // tap decides the next action.
                if ("40004".equals(item.getButton_status()) || "40005".equals(item.getButton_status())){
                    setBtn(item,tvBtn);
                }else {
                    jumpActivity(item);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                jumpActivity(item);
            }
        });
    }

    /**
     * 跳转到商品详情
     */
    private void jumpActivity(SeckillProductListEntity.ListBean.SeckillGoodsListBean item) {
        // The goods id goes under the key "id" to the class registered for the route
        // "ACTIVITY_PRODUCT_DETAIL".
        Bundle bundle = new Bundle();
        bundle.putString("id",item.getGoods_id());
        CommonUtil.startActivity(mContext,RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);

    }

    /**
     * 设置按钮样式
     */
    private void setBtn(final SeckillProductListEntity.ListBean.SeckillGoodsListBean item, final TextView tvBtn){

        // The request identifies the product by the adapter's activity id together with the item's
        // activity_goods_id.
        Map<String,String> params = new HashMap<>();
        params.put("activity_id",mActivityId);
        params.put("activity_goods_id",item.getActivity_goods_id());
        HttpFactory.createHttpRequest().postRequest(HApi.SECKILLREMIND, params, new HttpCallback() {
            @Override public void onResponseSucceed(String result, int reqCode) {
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    // The hint is toasted before the code is checked, so it appears on refusals
                    // too.
                    CommonUtil.Toast(mContext,object.optString("hint"));
                    // The state flips only when the server accepted the change. Storing the new
                    // status on the item keeps it when the row is bound again.
                    if (!"40000".equals(object.optString("code"))){
                        return;
                    }
                    // The toggle reads the status as it stands when the response arrives: 40004
                    // becomes 40005 with a grey button, and anything else becomes 40004 with the
                    // normal button.
                    if ("40004".equals(item.getButton_status())){
                        item.setButton_status("40005");
                        tvBtn.setText("取消提醒");
                        tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_cccccc));
                    }else {
                        item.setButton_status("40004");
                        tvBtn.setText("提醒我");
                        tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btnlogin));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves the item and the button unchanged.
            @Override public void onRequestFailure(Request request, IOException e, int reqCode) {

            }
        });
    }
}
