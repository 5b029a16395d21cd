/*
 * Displays goods rows with an image, title, price and a second price line, and in shopkeeper mode
 * adds a shelf toggle and a share button. The toggle posts to an on-shelf or off-shelf endpoint;
 * on the success code it flips the item's is_up and rebinds that row so it redraws. The share
 * button fills a GoodsCardParam from the item and hands it to ShareMediator for all platforms.
 * Tapping a row opens the routed product detail screen only when the user is logged in.
 */
package org.dalvonia.appcoremodule.adapter;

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

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.NavigationGoodsListEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.card.NormalGoodsCard;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class NavGoodsListAdapter extends BaseQuickAdapter<NavigationGoodsListEntity.ListBean.GoodsListBean, BaseViewHolder> {

    /**
     * Defaults to false. setShopKeeper does not refresh rows, so a change shows only on rows bound
     * afterwards unless the caller notifies the adapter.
     */
    private boolean isShopKeeper;


    public NavGoodsListAdapter(@Nullable List<NavigationGoodsListEntity.ListBean.GoodsListBean> data) {
        super(R.layout.nav_goods_list_item, data);
    }

    public void setShopKeeper(boolean shopKeeper) {
        isShopKeeper = shopKeeper;
    }

    @Override
    protected void convert(final BaseViewHolder helper,
                           final NavigationGoodsListEntity.ListBean.GoodsListBean item) {
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.image), item.getImg());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "\u00A5" + item.getPrice());

        String commissionPrice = item.getCommission_up();
        TextView tvPriceInfo = (TextView) helper.getView(R.id.tv_price_info);
        // Both branches set the colour and the strike-through explicitly because a recycled view
        // keeps the previous row's paint flags. A commission clears the flag with & ~, while a
        // null or empty commission sets it with | and shows oprice instead.
        if (commissionPrice != null && commissionPrice.length() != 0) {
            tvPriceInfo.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
            tvPriceInfo.getPaint().setFlags(tvPriceInfo.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceInfo.setText(commissionPrice);
        } else {//没有佣金 显示原价,并添加删除线
            tvPriceInfo.setTextColor(mContext.getResources().getColor(R.color.app_text_color_999999));
            tvPriceInfo.setPaintFlags(tvPriceInfo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceInfo.setText(item.getOprice());
        }

        final TextView tvLeft = (TextView) helper.getView(R.id.tv_left);
        TextView tvRight = helper.getView(R.id.tv_right);
        // Hidden for non-shopkeepers; its click listener is still attached below, but a GONE view
        // receives no taps.
        tvLeft.setVisibility(isShopKeeper ? View.VISIBLE : View.GONE);
        // Only an is_up of exactly "1" counts as on shelf, so any other value is treated as off
        // shelf, and a null is_up throws.
        final boolean isUp = item.getIs_up().equals("1");
        if (isShopKeeper) {
            tvLeft.setText(isUp ? "下架" : "上架");
            tvLeft.setBackground(isUp ? mContext.getResources().getDrawable(R.drawable.bg_app_666666_small_radius_stroke) :
                    mContext.getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke));
            tvLeft.setTextColor(isUp ? mContext.getResources().getColor(R.color.app_text_color_333333) :
                    mContext.getResources().getColor(R.color.app_home_color));
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the context to be a BaseActivity, or the cast throws; startLoad is
                // matched by stopLoad in both callbacks.
                final BaseActivity activity = (BaseActivity) mContext;
                activity.startLoad(1);
                Map<String, String> map = new HashMap<>();
                map.put("goods_id", item.getId());
                // isUp was captured at bind time, so the endpoint matches the state the row shows:
                // lower_goods when on shelf, shelf_goods otherwise.
                HttpFactory.createHttpRequest().postRequest(isUp ? "store/goods/lower_goods" :
                        "store/goods/shelf_goods", map, new HttpCallback() {
                    @Override
                    public void onResponseSucceed(String resultJson, int flag) {
                        activity.stopLoad();
                        try {
                            JSONObject jo = new JSONObject(resultJson);
                            CommonUtil.Toast(mContext, jo.optString("hint"));
                            // Once the server accepts the change, this flips "1" to "2" and any
                            // other value to "1". The row is then rebound, so the label, colours
                            // and captured isUp follow the new state. A missing hint toasts an
                            // empty string.
                            if (!"40000".equals(jo.optString("code"))) {
                                return;
                            }
                            item.setIs_up(item.getIs_up().equals("1") ? "2" : "1");
                            // Looks the item up again because positions may have shifted since
                            // binding, and -1 means it has left the list, so nothing redraws.
                            // Adapter positions count header views, hence the offset: with one
                            // header, data index 3 is position 4.
                            int index = getData().indexOf(item);
                            if (index != -1) {
                                notifyItemChanged(index + getHeaderLayoutCount());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRequestFailure(Request request, IOException e, int flag) {
                        activity.stopLoad();
                    }
                });
            }
        });
        if (!isShopKeeper) {
            // Non-shopkeepers see the buy label, and this branch attaches no listener to the right
            // button.
            tvRight.setText("立即购买");
        } else {
            tvRight.setText("分享");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareMediator sm = new ShareMediator(mContext);
                    GoodsCardParam param = new GoodsCardParam();
                    param.img = item.getImg();
                    param.price = item.getSharePrice();
                    param.oprice = "";
                    param.shareUrl = item.getShareUrl();
                    param.shareTitle = item.getTitle();
                    param.shareContent = item.getShareContent();
                    // The title advertises the earning from oprice, not from the commission. An
                    // empty oprice or "0.00" gives no title, while "3.00" gives the HTML line with
                    // 3.00 in colour #ff3742.
                    param.dialogTitle = (item.getOprice().equals("") || item.getOprice().equals("0.00")) ?
                            "" : "分享好友下单   <font color='#ff3742'>赚" + item.getOprice() + "元</font>";
                    // Only four activity codes add activity data: 20001 and 21001 map to
                    // ACTIVITY_SECOND_KILL_ADVANCE, 70001 to ACTIVITY_BUY_AND_GET_IN_PROGRESS and
                    // 70003 to ACTIVITY_BUY_AND_GET_ADVANCE. All four also pass activity_picture
                    // as activityTime, and any other code leaves both fields unset.
                    if ("20001".equals(item.getActivity_code())
                            || "21001".equals(item.getActivity_code())
                            || "70001".equals(item.getActivity_code())
                            || "70003".equals(item.getActivity_code())) {
                        if ("20001".equals(item.getActivity_code()) || "21001".equals(item.getActivity_code())) {
                            param.activityType = GoodsCardParam.ACTIVITY_SECOND_KILL_ADVANCE;
                        } else {
                            param.activityType = "70001".equals(item.getActivity_code()) ? GoodsCardParam.ACTIVITY_BUY_AND_GET_IN_PROGRESS : GoodsCardParam.ACTIVITY_BUY_AND_GET_ADVANCE;
                        }
                        param.activityTime = item.getActivity_picture();
                    }
                    sm.share(param, new NormalGoodsCard(mContext, param), ShareMediator.Platform.all);
                }
            });
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, the tap does nothing and no login screen is
                // opened here.
                if (UserUtil.isLogin(mContext)) {//判断是否登录
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).
                            getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
                }
            }
        });
    }
}
