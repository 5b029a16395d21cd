/*
 * Binds goods rows, each with three actions. Set-top and take-offline each POST an id from the row
 * to the server. Share builds a GoodsCardParam and hands it to ShareMediator with a
 * NormalGoodsCard. The adapter is the callback for both posts, so one handler shows the server
 * hint and, on code "40000", asks the host DistributeGoodsActivity to reload. An empty or "0"
 * stock shows a sold-out marker and disables set-top.
 */
package org.dalvonia.hdmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.activity.DistributeGoodsActivity;
import org.dalvonia.hdmodule.entity.DistributeGoodsEntity;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.card.NormalGoodsCard;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be created with a DistributeGoodsActivity as its context, because a successful post casts
 * mContext to that class.
 */
public class DistributeGoodsListAdapter extends BaseQuickAdapter<DistributeGoodsEntity.ListBean.GoodsBean, BaseViewHolder> implements HttpCallback {

    public DistributeGoodsListAdapter(List<DistributeGoodsEntity.ListBean.GoodsBean> data) {
        super(R.layout.distribute_goods_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributeGoodsEntity.ListBean.GoodsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_cur_price, item.getPrice())
                .setText(R.id.tv_in_sale, item.getSaleNums());
        ImageView imageView = helper.getView(R.id.image);
        ImageLoader.getInstance().displayImage(imageView, item.getImg());
        // Only the exact string "1" shows the presell marker; null or any other value hides it.
        helper.getView(R.id.iv_is_presell).setVisibility("1".equals(item.getIs_presell()) ? View.VISIBLE : View.GONE);
        TextView tvMakeTop = helper.getView(R.id.tv_make_top);
        TextView tvCommissionSelf = helper.getView(R.id.tv_commission_self);
        tvCommissionSelf.setText(item.getCommission_self());
        // An empty commission hides its label; equals is called on the value, so it must not be
        // null.
        tvCommissionSelf.setVisibility(item.getCommission_self().equals("") ? View.GONE : View.VISIBLE);
        // Set-top sends the row's id field as data_id to a fixed path, while take-offline sends
        // goods_id; the two ids are separate fields of the item.
        tvMakeTop.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", item.getId());
            HttpFactory.createHttpRequest().postRequest("store/mine/set_top", map, this, 0);
        });

        helper.getView(R.id.tv_off_line).setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("goods_id", item.getGoods_id());
            HttpFactory.createHttpRequest().postRequest(HApi.MAKE_DISTRIBUTE_GOODS_OFF, map, this, 0);
        });

        // Each tap builds a new mediator and card from the row's share info and prices.
        helper.getView(R.id.tv_share).setOnClickListener(v -> {
            ShareMediator mediator = new ShareMediator(mContext);
            GoodsCardParam param = new GoodsCardParam();
            param.img = item.getShareInfo().getShareImg();
            param.price = item.getPicture_price();
            param.oprice = item.getOprice();
            param.shareUrl = item.getShareInfo().getShareUrl();
            param.shareTitle = item.getShareInfo().getShareTitle();
            param.shareContent = item.getShareInfo().getShareDesc();
            // Empty or "0.00" commission gives no dialog title. Otherwise the title is HTML-style
            // text with the amount inside a font tag. Example: "12.50" yields the fixed prefix,
            // then "12.50" and the unit, then the closing tag.
            param.dialogTitle = item.getCommission_self().equals("") || item.getCommission_self().equals("0.00") ? "" : "分享好友下单   <font color='#ff3742'>".concat(item.getCommission_self() + "元</font>");
            mediator.share(param, new NormalGoodsCard(mContext, param), ShareMediator.Platform.all);
        });

        // Stock is a string, and both empty and "0" count as none left.
        helper.getView(R.id.iv_h_has_gone).setVisibility(item.getStock().equals("")||item.getStock().equals("0")?View.VISIBLE:View.GONE);
        // Enabled state is set in both branches because views are recycled between rows.
        if(item.getStock().equals("")||item.getStock().equals("0")){
            tvMakeTop.setEnabled(false);
        } else {
            tvMakeTop.setEnabled(true);
        }
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        // Both actions post with code 0, so responses from either one are handled the same way.
        if (requestCode == 0) {
            try {
                JSONObject object = new JSONObject(response);
                // A missing "code" key throws JSONException, which is caught and only logged.
                if (object.getString("code").equals("40000")) {
                    ToastUtils.showShortToast(mContext, object.getString("hint"));
                    ((DistributeGoodsActivity) mContext).refreshData();
                } else {
                    CommonUtil.Toast(mContext, object.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }
}
