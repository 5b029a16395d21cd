/*
 * Static helpers for the goods detail screen that start ordering, add to the cart and share a
 * goods card. buy and groupBuy pack the order arguments into a Bundle and open
 * DetermineOrderActivity. addToShopCar posts to cart/write and reports the result in a toast.
 * share builds a GoodsCardParam from a GoodsDetailEntity and passes it to ShareMediator with a
 * card view. The helpers share no state. Every method except the four-argument share does nothing
 * unless UserUtil reports a logged-in user.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.activity.DetermineOrderActivity;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.ShareResultCallback;
import org.dalvonia.utilslibrary.cardshare.card.NormalGoodsCard;
import org.dalvonia.utilslibrary.cardshare.card.SpellGroupGoodsCard;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONObject;

public class Utils {
    /**
     * Opens the order confirmation screen for a direct purchase, always with operate "2"; when the
     * user is not logged in, nothing happens.
     */
    public static void buy(Context context, String goods_id, String buy_num, String sku_id, String activityType) {
        if (UserUtil.isLogin(context)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("goods_id",goods_id);
            mBundle.putString("buy_num",buy_num);
            mBundle.putString("operate","2");
            // A null sku_id leaves the key out of the Bundle rather than storing a null value.
            if (sku_id!=null){
                mBundle.putString("sku_id",sku_id);
            }
            // Only an activityType of exactly "0" gives "1". Any other value, including null, gives "2".
            mBundle.putString("is_oprice_buy","0".equals(activityType)?"1":"2");
            CommonUtil.startActivity(context, DetermineOrderActivity.class,mBundle);
        }
    }

    /**
     * Posts the item to cart/write and toasts the server's "hint" field. If the body is not JSON
     * or has no "hint", the exception is printed and no toast is shown. A failed request shows
     * a failure toast.
     */
    public static void addToShopCar(final Context context, String goods_id, String sku_id, String buy_num) {
        if (UserUtil.isLogin(context)) {
            HashMap<String, String> cartMap = new HashMap<>();
            cartMap.put("type", "1");
            cartMap.put("uuid", UserUtil.getToken(context));
            cartMap.put("goods_id", goods_id);
            cartMap.put("buy_num", buy_num);
            cartMap.put("sku_id", sku_id);
            cartMap.put("action", "add");
            HttpFactory.createHttpRequest().postRequest("cart/write", cartMap, new HttpCallback() {

                @Override
                public void onResponseSucceed(String result, int requestID) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        CommonUtil.Toast(context, jsonObject.getString("hint"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRequestFailure(Request request, IOException e, int requestID) {
                    CommonUtil.Toast(context, "加入购物车失败，请检查网络后重试");
                }
            });

        }

    }

    /**
     * Like buy, but the group fields decide the price mode instead of an activity type.
     */
    public static void groupBuy(Context context,  String detail_goods_id, String detail_buy_num, String detail_sku_id,String group_id,String is_open_group) {
        if (UserUtil.isLogin(context)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("goods_id",detail_goods_id);
            mBundle.putString("buy_num",detail_buy_num);
            mBundle.putString("operate","2");
            if (detail_sku_id!=null){
                mBundle.putString("sku_id",detail_sku_id);
            }
            // A non-empty is_open_group selects mode "2" and passes group_id along with it; null
            // or "" selects "1" and drops group_id entirely.
            if (!TextUtils.isEmpty(is_open_group)){
                mBundle.putString("is_oprice_buy", "2");
                mBundle.putString("group_id", group_id);
                mBundle.putString("is_open_group", is_open_group);
            }else {
                mBundle.putString("is_oprice_buy", "1");
            }
            CommonUtil.startActivity(context, DetermineOrderActivity.class, mBundle);
        }
    }
    /**
     * Fills one GoodsCardParam from the entity's detail and share info, then lets ShareMediator
     * show the chosen platforms with a card rendered from that same param object.
     */
    public static void share(Context context,GoodsDetailEntity mData,String shareMode, ShareMediator.Platform... platforms){
        ShareMediator mShareMediator = new ShareMediator(context);
        GoodsCardParam mGoodsCardParam = new GoodsCardParam();
        boolean isShopKeeper = UserUtil.isShopKeeper(context);
        // Title precedence: an explicit shareMode wins. Otherwise only a shopkeeper gets a title,
        // and a non-shopkeeper keeps the param's default.
        if (!TextUtils.isEmpty(shareMode)) {
            mGoodsCardParam.dialogTitle = shareMode;
        } else {
            if (isShopKeeper) {
                // Buy state "41010" turns on the upgrade flag, sets a fixed gift-pack title and
                // uses the inviting award as the commission.
                if (mData.getList().getDetail().getGoods_buy_state().equals("41010")) {
                    mGoodsCardParam.isShowUpgrade = true;
                    mGoodsCardParam.dialogTitle = "分享开店礼包给好友";
                    mGoodsCardParam.commission=mData.getList().getDetail().getInviting_awards();
                } else {
                    String profit = mData.getList().getDetail().getDistribution_price();
                    // The profit title appears only for a non-empty price that parses above zero.
                    // For example, "12.5" yields a title ending in 赚12.5元, while "0" or "" leaves
                    // dialogTitle unset.
                    if (!(profit == null || profit.length() == 0) && Double.parseDouble(profit) > 0) {
                        mGoodsCardParam.dialogTitle = "分享好友下单   <font color='#ff3742'>赚" + profit + "元</font>";
                    }
                }
            }
        }
        mGoodsCardParam.img = mData.getList().getShareInfo().getShareImg();
        mGoodsCardParam.price = mData.getList().getDetail().getPicture_price();// 图片上显示的价格
        mGoodsCardParam.oprice = mData.getList().getDetail().getOprice();
        // 分享链接和标题
        mGoodsCardParam.shareUrl = mData.getList().getShareInfo().getShareUrl();
        mGoodsCardParam.shareTitle = mData.getList().getShareInfo().getShareTitle();
        mGoodsCardParam.shareContent = mData.getList().getShareInfo().getShareDesc();
        // Each activity code pair maps to one card activity type. The pairs are distinct, so at
        // most one branch assigns, and an unmatched or null code leaves activityType as
        // GoodsCardParam initialises it.
        String activityCode = mData.getList().getDetail().getActivity_code();
        // 设置活动标识
        if ("50001".equals(activityCode) || "51001".equals(activityCode)) {
            mGoodsCardParam.activityType = GoodsCardParam.ACTIVITY_SECOND_KILL_ADVANCE;
        }
        if ("50002".equals(activityCode) || "51002".equals(activityCode)) {
            mGoodsCardParam.activityType = GoodsCardParam.ACTIVITY_SECOND_KILL_IN_PROGRESS;
        }
        if ("70001".equals(activityCode) || "70002".equals(activityCode)) {
            mGoodsCardParam.activityType = GoodsCardParam.ACTIVITY_BUY_AND_GET_IN_PROGRESS;
        }
        if ("70003".equals(activityCode) || "70004".equals(activityCode)) {
            mGoodsCardParam.activityType = GoodsCardParam.ACTIVITY_BUY_AND_GET_ADVANCE;
        }
        if ("54001".equals(activityCode) || "54002".equals(activityCode)) {
            mGoodsCardParam.activityType = GoodsCardParam.ACTIVITY_BARGAIN;
        }
        mGoodsCardParam.activityTime = mData.getList().getDetail().getActivity_picture();// 活动时间
        // No platforms, whether a null array or an empty varargs call, falls back to the single
        // "all" entry.
        if (platforms == null || platforms.length == 0) platforms = new ShareMediator.Platform[]{ShareMediator.Platform.all};
        // Only activity_type "3" renders the group-buy card; any other value, including null,
        // renders the normal card.
        if ("3".equals(mData.getList().getDetail().getActivity_type())){
            mShareMediator.share(mGoodsCardParam, new SpellGroupGoodsCard(context, mGoodsCardParam),
                    new ShareCallback(context,mData.getList().getDetail().getId()),platforms);
        }else {
            mShareMediator.share(mGoodsCardParam, new NormalGoodsCard(context, mGoodsCardParam),
                    new ShareCallback(context,mData.getList().getDetail().getId()), platforms);
        }
    }
    /**
     * Logged-in entry point with no preset title and no platforms, so the title follows the
     * shopkeeper rules and all platforms are offered.
     */
    public static void share(Context context,GoodsDetailEntity mData){
        if (UserUtil.isLogin(context)) {
            share(context,mData,null);
        }
    }
    /**
     * Callback given to ShareMediator along with the goods id; its platform hook only defers to
     * ShareResultCallback.
     */
    private static class ShareCallback extends ShareResultCallback{
        private Context context;
        private String id;
        public ShareCallback(Context context,String id){
            this.context=context;
            this.id=id;
        }
        @Override
        public void onGetSharePlatform(ShareMediator.Platform p) {
            super.onGetSharePlatform(p);

        }
    }
}
