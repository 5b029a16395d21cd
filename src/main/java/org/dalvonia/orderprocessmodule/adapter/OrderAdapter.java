/*
 * Binds a list of orders to the rows of a RecyclerView and turns each order's server-supplied
 * buttons into actions. convert fills a row with a seller header, one inflated view per goods
 * item, the total text and a nested horizontal BottomBtnAdapter. Each button's herf_model string
 * selects a private helper that opens a screen, shows a confirm dialog, or posts a request through
 * the shared httpRequest. Posts that use the adapter itself as callback return to
 * onResponseSucceed, which toasts the server hint and may ask the RefreshData listener to reload.
 * Payment runs through payUtils, whose registration unregister releases.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityLogistics;
import org.dalvonia.orderprocessmodule.activity.ActivityOrderDetails;
import org.dalvonia.orderprocessmodule.activity.ActivityOrderLookReason;
import org.dalvonia.orderprocessmodule.activity.ConfirmOrderSuccessActivity;
import org.dalvonia.orderprocessmodule.activity.WaitEvaluationListActivity;
import org.dalvonia.orderprocessmodule.entity.DetermineOrderPaymentListEntity;
import org.dalvonia.orderprocessmodule.entity.OrderEntity;
import org.dalvonia.orderprocessmodule.pay.PayResultUtils;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.HttpRequestStrategy;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.pay.PayResultCallback;
import org.dalvonia.utilslibrary.pay.PayUtils;
import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are order beans. The adapter is also the HttpCallback for its simple posts and tells them
 * apart only by request code: 1 for delivery reminders and 0 for cancel, refund confirm, delete
 * and remittance.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean.OrderListBean, BaseViewHolder> implements HttpCallback {

    private static final String THREE = "3";
    /**
     * Set through setRefreshData. Only the payment callback checks it for null. The
     * confirm-receipt and shared response handlers call it directly, so a listener must be set
     * before any row button can be used.
     */
    private OrderAdapter.RefreshData refreshData;
    private String status;
    /**
     * The constructor's context is used for inflating, dialogs and most navigation. mContext,
     * inherited from BaseQuickAdapter, is the one cast to Activity in the payment and
     * confirm-receipt paths.
     */
    private Context context;
    /**
     * Built in the constructor with the tag "orderpayAdapter" and payResultCallback. The
     * immediate_payment button starts a payment through initDetermineOrder.
     */
    private PayUtils payUtils;
    private HttpRequestStrategy httpRequest;
    /**
     * A failed payment finishes the hosting activity and a successful one reloads the list. In
     * both cases PayResultUtils.commPayResult runs afterwards with the same result object.
     */
    private PayResultCallback payResultCallback = new PayResultCallback() {
        @Override
        public void onPayResult(BasesClientParam basesClientParam) {
            if (!basesClientParam.isPaySuccess()) {
                ((Activity)mContext).finish();
            } else {
                if (refreshData != null) {
                    refreshData.refreshData();
                }
            }
            PayResultUtils.commPayResult(mContext,basesClientParam);
        }
    };

    /**
     * Creates its own request strategy from HttpFactory and a PayUtils bound to the given context.
     * Each adapter instance therefore owns one payment registration, which its owner should
     * release with unregister.
     */
    public OrderAdapter(Context context, List<OrderEntity.ListBean.OrderListBean> datas,String type) {
        super(R.layout.rv_order_list_item, datas);
        httpRequest = HttpFactory.createHttpRequest();
        this.context = context;
        payUtils = new PayUtils(context, "orderpayAdapter", payResultCallback);
    }

    /**
     *  注销支付相关的注册
     */
    public void unregister(){
        // Call this from the owner's teardown so that the registration made in the constructor is
        // released.
        payUtils.unregister();
    }

    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    /**
     * BaseQuickAdapter calls this for every bound row, including recycled holders. For that reason
     * the goods container is rebuilt from scratch and the listeners and button adapter are
     * replaced on each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderEntity.ListBean.OrderListBean orderEntity) {
        final ImageView companyImg = helper.getView(R.id.company_img);
        final TextView companyName = helper.getView(R.id.company_name);
        final TextView orderStatus = helper.getView(R.id.order_status);
        final LinearLayout linCompany = helper.getView(R.id.lin_company);
        final LinearLayout linProduct = helper.getView(R.id.lin_product);
        final TextView tvMoney = helper.getView(R.id.tv_money);
        final RecyclerView rvBtn = helper.getView(R.id.rv_btn);
        final  TextView tvGroup = helper.getView(R.id.tv_group);

        //拼团
        if (orderEntity.getActivityType()!=null){
            tvGroup.setVisibility("3".equals(orderEntity.getActivityType())?View.VISIBLE:View.GONE);
        } else {
            tvGroup.setVisibility(View.GONE);
        }

        orderStatus.setText(orderEntity.getStatus());
        final String orderType = orderEntity.getOrder_type();
        // The order type picks the header. "41009" and "41008" show created_at with the
        // ic_circle_sale or ic_circle_buy icon. "41010" shows created_at with no icon. A null type
        // shows the company logo and name. For example, "41008" sets companyName to the creation
        // time and shows the buy icon.
        if (orderType != null) {
            if (orderType.equals("41009") || orderType.equals("41008")) {
                companyName.setText(orderEntity.getCreated_at());
                companyImg.setImageResource(orderType.equals("41009") ? R.mipmap.ic_circle_sale
                    : R.mipmap.ic_circle_buy);
                companyImg.setVisibility(View.VISIBLE);
            } else if (orderEntity.getOrder_type()
                .equals("41010")) {
                companyName.setText(orderEntity.getCreated_at());
                companyImg.setVisibility(View.GONE);
            }
        } else {
            ImageLoader.getInstance().displayImage(companyImg, orderEntity.getCompany_logo());
            companyImg.setVisibility(View.VISIBLE);
            companyName.setText(orderEntity.getCompany_name());
        }
        // Tapping the header opens the company home screen, which RouteUtils resolves from a key,
        // and passes company_id as "id". Rows of type 41010 ignore the tap. orderType is captured
        // per bind, so the listener always uses the type of the order it was bound with.
        linCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("41010".equals(orderType)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getCompany_id());
                CommonUtil.startActivity(context,
                        RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME"), bundle);
            }
        });
        // Goods views are built by hand rather than by a nested adapter. Old children must be
        // removed first, or a recycled row would show the previous order's goods followed by this
        // order's goods.
        linProduct.removeAllViews();
        if (orderEntity.getGoods_list() != null &&
            orderEntity.getGoods_list().size() > 0) {
            for (int i= 0 ; i < orderEntity.getGoods_list().size(); i ++){
                // Inflated with a null parent, so the item root's layout params from XML are not
                // applied. linProduct.addView then gives it default params.
                View item = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
                ImageView imgChild = item.findViewById(R.id.img_child);
                TextView tvName = item.findViewById(R.id.tv_name);
                TextView tvSpec = item.findViewById(R.id.tv_spec);
                TextView tvPrice = item.findViewById(R.id.tv_price);
                TextView childCount = item.findViewById(R.id.child_count);
                ImageView ivIsPresell = item.findViewById(R.id.iv_is_presell);
                TextView tvPink = item.findViewById(R.id.tv_pink);
                OrderEntity.ListBean.OrderListBean.GoodsListBean goodsBean = orderEntity.getGoods_list().get(i);
                ImageLoader.getInstance().displayImage(imgChild,goodsBean.getGoods_img());
                tvName.setText(goodsBean.getGoods_title());
                tvSpec.setText(goodsBean.getSpec_info());
                // Price and quantity are server strings shown with a prefix and no arithmetic. For
                // example, goods_price "12.50" and buy_num "2" display as "¥ 12.50" and "×2".
                tvPrice.setText("¥ " + goodsBean.getGoods_price());
                childCount.setText("×" + goodsBean.getBuy_num());
                // The presell marker is shown only when is_presell equals "1".
                ivIsPresell.setVisibility("1".equals(goodsBean.getIs_presell())?View.VISIBLE:View.GONE);

                // tvPink is shown only for a non-empty commission. When commission is null, the
                // view keeps its inflated state, which is fresh here because every goods view is
                // newly inflated.
                if (goodsBean.getCommission()!=null) {
                    tvPink.setText(goodsBean.getCommission());
                    tvPink.setVisibility(goodsBean.getCommission().equals("") ? View.GONE : View.VISIBLE);
                }


                // For type 41010 the price moves below the title instead of sitting at the bottom,
                // the spec block is hidden, and a struck-through original price (goods_oprice) is
                // added at the bottom of the same RelativeLayout. The casts require tvPrice to sit
                // directly in a RelativeLayout.
                if ("41010".equals(orderType)) {
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
                    params1.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params1.addRule(RelativeLayout.BELOW, R.id.tv_name);
                    View view = item.findViewById(R.id.rel_spec_info);
                    view.setVisibility(View.GONE);

                    RelativeLayout rel_root = (RelativeLayout) tvPrice.getParent();

                    TextView textView = new TextView(context);
                    textView.setTextColor(context.getResources().getColor(R.color.app_text_color_999999));
                    textView.setText("¥ " + orderEntity.getGoods_list().get(i).getGoods_oprice());
                    // The bitwise OR keeps the existing paint flags and adds strike-through.
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rel_root.addView(textView, params);
                }
                linProduct.addView(item);
            }
        }
        // order_bottom is a server string shown unchanged.
        tvMoney.setText(orderEntity.getOrder_bottom());
        // Opens order details with the order id. The order_type extra is 1 for 41010, 2 for 41009
        // and absent for any other type, so the details screen receives no value in the default
        // case.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getId());

                if("41010".equals(orderType)){
                    bundle.putInt("order_type", 1);
                }
                if("41009".equals(orderType)){
                    bundle.putInt("order_type", 2);
                }
                CommonUtil.startActivity(context, ActivityOrderDetails.class, bundle);
            }
        });

        // A new layout manager and BottomBtnAdapter are created on every bind. The nested adapter
        // keeps this row's order, so its button handlers read the current row's ids and share
        // data.
        rvBtn.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvBtn.setAdapter(new BottomBtnAdapter(orderEntity,orderEntity.getOrder_btn()));
    }


    /**
     * 提醒发货
     */

    private void tips(String companyId, String orderId,String url) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("company_id", companyId);
        httpRequest.postRequest(url, map, this, 1);
    }

    /**
     * 查看物流
     *
     * @param orderId
     */
    private void lookOrder(String orderId,String url) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putString("url",url);
        CommonUtil.startActivity(context, ActivityLogistics.class, bundle);
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private void confirmOrder(final String orderId, final String companyId,String url) {
        // On confirmation, posts order_id to url with its own callback rather than the adapter's.
        // Only the outcome depends on which endpoint was used.
        new CustomDialog.Builder(context)
            .setMessage(context.getString(R.string.tips_get_receipt))
            .setPositiveButton(context.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                        int which) {
                        dialog.dismiss();
                        Map<String,String> map = new HashMap<>();
                        map.put("order_id",orderId);
                        httpRequest.postRequest(url, map, new HttpCallback() {
                            @Override
                            public void onResponseSucceed(String result, int requestCode) {
                                // The agent endpoint's response body is not parsed. Any successful
                                // HTTP response reloads the list.
                                if ("agent/order/take/delivery".equals(url)){
                                    refreshData.refreshData();
                                }else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // When code is "40000", the list reloads,
                                        // ConfirmOrderSuccessActivity opens with id and companyid,
                                        // and the hosting activity finishes. The hint is toasted
                                        // whatever the code. If hint is missing, the steps above
                                        // have already run before the JSONException is caught and
                                        // printed.
                                        if ("40000".equals(jsonObject.getString("code"))){
                                            refreshData.refreshData();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", orderId);
                                            bundle.putString("companyid",companyId);
                                            CommonUtil.startActivity(context, ConfirmOrderSuccessActivity.class, bundle);
                                            ((Activity)mContext).finish();
                                        }
                                        CommonUtil.Toast(mContext,jsonObject.getString("hint"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Network failures are ignored here. The dialog is already dismissed
                            // and no message is shown.
                            @Override
                            public void onRequestFailure(Request request, IOException e, int requestCode) {
                            }
                        });

                    }
                })
            .setNegativeButton(context.getString(R.string.cancle),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
            .create()
            .show();
    }

    /**
     * 去评价
     *
     */
    private void comment(String orderId, String companyId, ArrayList<String> commodityIds) {
        // Opens WaitEvaluationListActivity with the order id and the company id as extras.
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putString("companyid",companyId);
        CommonUtil.startActivity(context, WaitEvaluationListActivity.class, bundle);
    }

    /**
     * 取消售后
     *
     */
    private void cancleRebund(String orderId) {
        // After confirmation, posts order_id to the fixed order/cancel endpoint with request code
        // 0. A "40000" reply therefore toasts the hint and reloads the list.
        new CustomDialog.Builder(context)
            .setMessage(context.getString(R.string.tips_cancle_refund))
            .setPositiveButton(context.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                        int which) {
                        dialog.dismiss();
                        Map<String, String> param = new HashMap<>();
                        param.put("order_id", orderId);
                        httpRequest.postRequest("order/cancel", param, OrderAdapter.this,0);
                    }
                })
            .setNegativeButton(context.getString(R.string.cancle),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
            .create()
            .show();
    }

    /**
     * 确认收款
     *
     */
    private void confirmRebund(String id,String url) {
        // Unlike the other helpers, this sends the order id under the key "id". The
        // confirm_receipt button routes here with the order/refund_confirm endpoint.
        new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_get_refund))
                .setPositiveButton(context.getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                Map<String,String> map = new HashMap<>();
                                map.put("id",id);
                                httpRequest.postRequest(url, map,OrderAdapter.this,0);
                            }
                        })
                .setNegativeButton(context.getString(R.string.cancle),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    /**
     * 删除
     *
     */
    private void doDelete(final String orderId, String url) {
        // After confirmation, posts order_id to either the normal or the agent delete endpoint.
        // Request code 0 means a "40000" reply toasts the hint and reloads the list.
        new CustomDialog.Builder(context)
            .setMessage(context.getString(R.string.tips_confirm_delete_order))
            .setPositiveButton(context.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                        int which) {
                        dialog.dismiss();
                        Map<String,String> map = new HashMap<>();
                        map.put("order_id",orderId);
                        httpRequest.postRequest(url,map,OrderAdapter.this,0);
                    }
                })
            .setNegativeButton(context.getString(R.string.cancle),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
            .create()
            .show();
    }


    /**
     * Shared handler for the tips, cancel, refund confirm, delete and remittance posts. The hint
     * is toasted in both branches. The list reloads only when code is "40000" and requestCode is
     * not 1. For example, a delete (code 0) answered with "40000" reloads, while a delivery
     * reminder (code 1) does not. Malformed JSON is caught and only printed.
     */
    @Override
    public void onResponseSucceed(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code")
                .equals("40000")){
                CommonUtil.Toast(context,jsonObject.getString("hint"));
                if (requestCode!=1){
                    refreshData.refreshData();
                }

            }else {
                CommonUtil.Toast(context,jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures of the adapter's own posts are dropped without telling the user.
     */
    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }

    /**
     * Supplied by the owning screen to reload the list after an order changes state. The adapter
     * never edits its own data list.
     */
    public interface RefreshData {
        void refreshData();
    }

    /**
     * Declared as an inner class so that its click handlers can call the outer helpers and share
     * httpRequest and payUtils. One instance is created per bound row, and it holds that row's
     * order.
     */
    private class BottomBtnAdapter extends BaseQuickAdapter<OrderEntity.ListBean.OrderListBean.OrderBtnBean,BaseViewHolder>{

        private OrderEntity.ListBean.OrderListBean orderEntity;

        BottomBtnAdapter(OrderEntity.ListBean.OrderListBean orderEntity, @Nullable List<OrderEntity.ListBean.OrderListBean.OrderBtnBean> data) {
            super(R.layout.rv_order_medium_btn,data);
            this.orderEntity = orderEntity;
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderEntity.ListBean.OrderListBean.OrderBtnBean item) {
            final TextView btnContact = helper.getView(R.id.btn_contact);

            switch (item.getButton_border()){
                case "1":
                    btnContact.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_666666_small_radius_stroke));
                    btnContact.setTextColor(Color.parseColor("#333333"));
                    break;
                case "2":
                    btnContact.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btnlogin));
                    btnContact.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "3":
                    btnContact.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btndarkline));
                    btnContact.setTextColor(Color.parseColor("#FF3742"));
                    break;
            }
            btnContact.setText(item.getButton_text());
            btnContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    // herf_model is matched exactly against fixed strings, and an unmatched value
                    // does nothing. The Bundle is created up front but only the cases that start a
                    // screen use it.
                    switch (item.getHerf_model()){
                        case "apply_refund":
                            break;
                        case "comment":
                            ArrayList<String> commodityIds = new ArrayList<>();
                            // Collects each goods_id in list order. This relies on goods_list
                            // being present for orders that offer this button.
                            for (int i = 0;i < orderEntity.getGoods_list().size();i ++){
                                commodityIds.add(orderEntity.getGoods_list().get(i).getGoods_id());
                            }
                            comment(orderEntity.getId(), orderEntity.getCompany_id(), commodityIds);
                            break;
                        case "group_share":
                            // Builds share data from the order's share block and shares a
                            // LinkShare through ShareMediator, restricted to Platform.just_wx.
                            ShareMediator mediator = new ShareMediator(mContext);
                            BaseShareParam shareParam = new BaseShareParam();
                            shareParam.shareTitle = orderEntity.getShare().getTitle();
                            shareParam.shareUrl = orderEntity.getShare().getUrl();
                            shareParam.shareContent = orderEntity.getShare().getShort_title();
                            shareParam.img = orderEntity.getShare().getImage();
                            int num = orderEntity.getShare().getNum();
                            SpannableStringBuilder mTitleBuilder = new SpannableStringBuilder("还差"+num+"人，赶快邀请好友来拼团吧");
                            // The span covers the digits of num, which follow the two leading
                            // characters, so its end is 2 plus the digit count. For num = 12 the
                            // spans cover indices 2 and 3 (end 4, exclusive), colored #ff3742 at
                            // 25dp.
                            mTitleBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3742")), 2, (String.valueOf(num).length() + 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTitleBuilder.setSpan(new AbsoluteSizeSpan(25,true), 2, (String.valueOf(num).length() + 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            shareParam.dialogTitle = mTitleBuilder;
                            mediator.share(shareParam,new LinkShare(mContext,shareParam), ShareMediator.Platform.just_wx);
                            break;
                        case "remind_delivery":
                            // Both reminder buttons share tips and differ only in endpoint. Both
                            // use request code 1, so neither reloads the list.
                            tips(orderEntity.getCompany_id(), orderEntity.getId(),"new/order/remind/delivery");
                            break;
                        case "agent_remind_delivery":
                            tips(orderEntity.getCompany_id(), orderEntity.getId(),"agent/order/remind/delivery");
                            break;
                        case "check_logistics":
                            lookOrder(orderEntity.getId(),"order/logistics");
                            break;
                        case "agent_check_logistics":
                            lookOrder(orderEntity.getId(),"agent/order/logistics");
                            break;
                        case "confirm_receipt":
                            // confirm_receipt goes to the refund confirmation helper.
                            // confirm_delivery and agent_confirm_delivery go to confirmOrder.
                            confirmRebund(orderEntity.getId(),"order/refund_confirm");
                            break;
                        case "confirm_delivery":
                            confirmOrder(orderEntity.getId(),orderEntity.getCompany_id(),"new/order/receive");
                            break;
                        case "agent_confirm_delivery":
                            confirmOrder(orderEntity.getId(),orderEntity.getCompany_id(),"agent/order/take/delivery");
                            break;
                        case "delete_order":
                            doDelete(orderEntity.getId(),"new/order/delete/order");
                            break;
                        case "agent_delete_order":
                            doDelete(orderEntity.getId(),"agent/order/delete");
                            break;
                        case "cancel_refund":
                            cancleRebund(orderEntity.getId());
                            break;
                        case "check_reason":
                            // The reason object is passed in its toString form, whatever type the
                            // entity holds.
                            bundle.putString("reason",orderEntity.getReason().toString());
                            CommonUtil.startActivity(mContext,ActivityOrderLookReason.class,bundle);
                            break;
                        case "mine_comment":
                            bundle.putString("id", orderEntity.getId());
                            CommonUtil.startActivity(mContext, WaitEvaluationListActivity.class,bundle);
                            break;
                        case "group_item":
                            bundle.putString("id",orderEntity.getId());
                            // The group detail screen is resolved through RouteUtils by key and
                            // receives the order id.
                            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("GROUP_DETAIL_ACTIVITY"),bundle);
                            break;
                        case "immediate_payment":
                            // Fetches the pending payment options with a GET. It then passes
                            // payment_list, re-serialized by Gson, together with the order id and
                            // the same endpoint to payUtils.initDetermineOrder. The outcome
                            // arrives later in payResultCallback. A null entity or list stops
                            // silently, and network failures are ignored.
                            Map<String,String> map = new HashMap<>();
                            map.put("order_id",orderEntity.getId());
                            httpRequest.getRequest("order/pending_pay", map, new HttpCallback() {
                                @Override
                                public void onResponseSucceed(String result, int requestCode) {
                                    DetermineOrderPaymentListEntity entity= JSON.parseObject(result, DetermineOrderPaymentListEntity.class);
                                    if (entity == null || entity.getList() == null) {
                                        return;
                                    }
                                    payUtils.initDetermineOrder(new Gson().toJson(entity.getList().getPayment_list()),orderEntity.getId(),"order/pending_pay");
                                }

                                @Override
                                public void onRequestFailure(Request request, IOException e, int requestCode) {
                                }});
                            break;
                        case "remind_remittance":
                            Map<String, String> params = new HashMap<>();
                            // The company and order ids come from this row's order.
                            params.put("company_id", orderEntity.getCompany_id());
                            params.put("order_id", orderEntity.getId());
                            // Request code 0 means a "40000" reply toasts the hint and reloads the
                            // list.
                            httpRequest.postRequest("order/remittance", params, OrderAdapter.this,0);
                            break;
                        case "contact_merchan":
                            // Opens the company's customer service URL in
                            // CustomerServiceWebActivity, using the outer context rather than
                            // mContext.
                            bundle.putString("url",orderEntity.getCompany_customer_url());
                            CommonUtil.startActivity(context, CustomerServiceWebActivity.class,bundle);
                            break;
                    }
                }
            });
        }

    }
}
