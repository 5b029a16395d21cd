/*
 * Renders the action buttons of an order detail screen and carries out each button's action.
 * convert styles a button from its border code and dispatches clicks on its herf_model string:
 * opening activities, showing confirm dialogs, posting requests, starting payment or sharing a
 * group link. Order and company ids come from static fields on ActivityOrderDetails, and the
 * parent data is taken from that activity once at construction, so the context must be an
 * ActivityOrderDetails. Request results return to onResponseSucceed, where the request code picks
 * the follow-up. Payment results arrive at payResultCallback.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import org.dalvonia.orderprocessmodule.activity.WaitEvaluationListActivity;
import org.dalvonia.orderprocessmodule.entity.DetermineOrderPaymentListEntity;
import org.dalvonia.orderprocessmodule.entity.OrderDetailsEntity;
import org.dalvonia.orderprocessmodule.pay.PayResultUtils;
import org.dalvonia.orderprocessmodule.utils.IRefreshEvent;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.HttpRequestStrategy;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.pay.PayResultCallback;
import org.dalvonia.utilslibrary.pay.PayUtils;
import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系商家，申请售后，立即支付......
 */
public class OrderDetails4Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderBtnBean, BaseViewHolder> implements HttpCallback {
    private Context mContext;
    /**
     * The same object as mContext, kept as an Activity so a successful request with code 0 can
     * finish the screen.
     */
    private Activity mActivity;
    /**
     * A snapshot taken once in the constructor; the comment and group_share actions read product
     * and group data from it.
     */
    private OrderDetailsEntity mParentData;
    /**
     * One request strategy is shared by every button action, and this adapter is the callback for
     * all requests except the pending-payment GET.
     */
    private HttpRequestStrategy mHttpRequest = null;
    private PayUtils mPayUtils;
    private IRefreshEvent iRefreshEvent;

    /**
     * Releases the PayUtils registration made in the constructor; nothing in this adapter calls
     * it, so the owner must.
     */
    public void unregister(){
        mPayUtils.unregister();
    }

    /**
     * url is the page that the contact_merchan action opens in CustomerServiceWebActivity.
     */
    private String companyid, companyname, url;

    public OrderDetails4Adapter(Context context, List<OrderDetailsEntity.ListBean.OrderBtnBean> data, String companyid, String companyname, String url,IRefreshEvent iRefreshEvent) {
        super(R.layout.rv_order_list_btn, data);
        this.mContext = context;
        // Both casts throw ClassCastException unless the context is an ActivityOrderDetails, which
        // getData below also requires.
        mActivity = (Activity) context;
        mHttpRequest = HttpFactory.createHttpRequest();
        // payResultCallback is a field initializer, and those run before the constructor body, so
        // a non-null callback is passed here.
        mPayUtils = new PayUtils(mContext,"orderpayAdapter",payResultCallback);
        this.companyid = companyid;
        this.companyname = companyname;
        this.url = url;
        mParentData = ((ActivityOrderDetails) context).getData();
        this.iRefreshEvent = iRefreshEvent;

    }

    /**
     * Needed because Context.getDrawable(int) exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailsEntity.ListBean.OrderBtnBean item) {
        TextView btnContact = helper.getView(R.id.btn_contact);
        btnContact.setText(item.getButton_text());
        // Codes map as follows: "1" gives a dark background with #333333 text, "2" the login
        // background with white text, and "3" a dark outline with #FF3742 text. Any other code
        // leaves the recycled view's old styling, and a null code throws in the string switch.
        switch (item.getButton_border()) {
            case "1":
                btnContact.setBackground(mContext.getDrawable(R.drawable.bg_btndark));
                btnContact.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                btnContact.setTextColor(Color.parseColor("#FFFFFF"));
                btnContact.setBackground(mContext.getDrawable(R.drawable.bg_btnlogin));
                break;
            case "3":
                btnContact.setBackground(mContext.getDrawable(R.drawable.bg_btndarkline));
                btnContact.setTextColor(Color.parseColor("#FF3742"));
                break;
        }

        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Map<String, String> map = new HashMap<>();
                // herf_model must be non-null for the string switch; "apply_refund" and unknown
                // values do nothing.
                switch (item.getHerf_model()) {
                    case "contact_merchan":

                        bundle.putString("url", url);
                        CommonUtil.startActivity(mContext, CustomerServiceWebActivity.class, bundle);
                        break;
                    case "delete_order":
                        // Deletion only posts after the user confirms in orderDelete's dialog,
                        // using request code 0.
                        orderDelete("order/delete");
                        break;
                    case "cancel_refund":
                        map.put("order_id", ActivityOrderDetails.mId);
                        // Request code 1 only shows the server's hint and leaves the screen open.
                        mHttpRequest.postRequest("order/cancel", map, OrderDetails4Adapter.this, 1);

                        break;
                    case "confirm_delivery":
                        Map<String, String> receiveMap = new HashMap<>();
                        receiveMap.put("order_id", ActivityOrderDetails.mId);
                        // Request code 0 finishes the detail activity after the hint toast.
                        mHttpRequest.postRequest("order/receive", receiveMap, OrderDetails4Adapter.this, 0);
                        break;
                    case "check_logistics":
                        bundle.putString("id", ActivityOrderDetails.mId);
                        bundle.putString("url","order/logistics");
                        CommonUtil.startActivity(mContext, ActivityLogistics.class, bundle);
                        break;
                    case "check_reason":
                        Bundle reasonBundle = new Bundle();
                        reasonBundle.putString("reason",ActivityOrderDetails.mReason);
                        CommonUtil.startActivity(mContext, ActivityOrderLookReason.class,reasonBundle);
                        break;
                    case "comment":
                        List<String> goodsIds = new ArrayList<>();
                        for (int i = 0; i < mParentData.getList().getOrder_detail().getProduct_list().size(); i++) {
                            goodsIds.add(mParentData.getList().getOrder_detail().getProduct_list().get(i).getGoods_id());
                        }
                        // The evaluation screen receives only the order and company ids.
                        Bundle commentBundle = new Bundle();
                        commentBundle.putString("id",ActivityOrderDetails.mId);
                        commentBundle.putString("companyid", ActivityOrderDetails.mCompanyId);


                        CommonUtil.startActivity(mContext, WaitEvaluationListActivity.class, commentBundle);
                        break;
                    case "confirm_receipt":
                        // The confirm dialog shows the button's own text as its message, and only
                        // the positive button posts the refund confirmation.
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(item.getButton_text())
                                .setNegativeButton(mContext.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, String> map = new HashMap<>();
                                // This endpoint takes the order id under key "id", where the other
                                // endpoints use "order_id".
                                map.put("id", ActivityOrderDetails.mId);
                                mHttpRequest.postRequest("apps/order/refundConfirm", map, OrderDetails4Adapter.this, 0);

                                dialog.dismiss();


                            }
                        }).create();
                        builder.create().show();
                        break;
                    case "remind_delivery":
                        map.put("order_id", ActivityOrderDetails.mId);
                        map.put("company_id", ActivityOrderDetails.mCompanyId);
                        mHttpRequest.postRequest("order/remind", map, OrderDetails4Adapter.this, 1);
                        break;
                    case "immediate_payment":
                        map.put("order_id", ActivityOrderDetails.mId);
                        // Uses a separate anonymous callback, so the result skips
                        // onResponseSucceed. A null entity or list stops silently, failures are
                        // ignored, and on success the payment list is parsed with fastjson,
                        // serialised again with Gson and given to PayUtils with the order id.
                        mHttpRequest.getRequest("order/pending_pay", map, new HttpCallback() {
                            @Override
                            public void onResponseSucceed(String response, int requestCode) {
                                DetermineOrderPaymentListEntity temp = JSON.parseObject(response, DetermineOrderPaymentListEntity.class);
                                if (temp == null || temp.getList() == null) {
                                    return;
                                }
                                mPayUtils.initDetermineOrder(new Gson().toJson(temp.getList().getPayment_list()), ActivityOrderDetails.mId,"order/pending_pay");
                            }

                            @Override
                            public void onRequestFailure(Request request, IOException e, int requestCode) {

                            }
                        });


                        break;
                    case "remind_remittance":
                        Map<String, String> remittanceMap = new HashMap<>();
                        remittanceMap.put("company_id", ActivityOrderDetails.mCompanyId);
                        remittanceMap.put("order_id", ActivityOrderDetails.mId);
                        mHttpRequest.postRequest("order/remittance", remittanceMap, OrderDetails4Adapter.this, 1);
                        break;

                    case "agent_confirm_delivery":
                        map.put("order_id", ActivityOrderDetails.mId);
                        // Request code 3 shows the hint and then calls iRefreshEvent.onRefresh
                        // instead of closing the screen.
                        mHttpRequest.postRequest("agent/order/take/delivery", map, OrderDetails4Adapter.this, 3);
                        break;
                    case "agent_check_logistics":
                        bundle.putString("id", ActivityOrderDetails.mId);
                        bundle.putString("url","agent/order/logistics");
                        CommonUtil.startActivity(mContext, ActivityLogistics.class, bundle);
                        break;
                    case "agent_remind_delivery":
                        map.put("order_id", ActivityOrderDetails.mId);
                        mHttpRequest.postRequest("agent/order/remind/delivery", map, OrderDetails4Adapter.this, 1);
                        break;
                    case "agent_delete_order":
                        orderDelete("agent/order/delete");
                        break;
                    case "group_item":
                        bundle.putString("id", ActivityOrderDetails.mId);
                        // The target activity is resolved at runtime through the route key
                        // "GROUP_DETAIL_ACTIVITY".
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("GROUP_DETAIL_ACTIVITY"),bundle);
                        break;
                    case "group_share":
                        // Needs the parent data's group and share objects to be present.
                        OrderDetailsEntity.ListBean.GroupBean.ShareBean share = mParentData.getList().getGroup().getShare();
                        ShareMediator mediator = new ShareMediator(mContext);
                        BaseShareParam baseShareParam = new BaseShareParam();
                        baseShareParam.shareTitle=share.getTitle();
                        baseShareParam.shareUrl=share.getUrl();
                        baseShareParam.shareContent=share.getShort_title();
                        baseShareParam.img=share.getImage();
                        int num = share.getNum();
                        // The highlighted range starts at index 2, after the two leading
                        // characters. For num 3 it spans index 2 to 3 and covers "3"; for num 12
                        // it spans 2 to 4 and covers "12".
                        String word = "还差"+num+"人，赶快邀请好友来拼团吧";
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(word);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3742")),2,(String.valueOf(num).length())+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // A size of 25 with dip true means 25dp, applied over the same range as
                        // the colour.
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(25,true),2,(String.valueOf(num).length())+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        baseShareParam.dialogTitle = spannableStringBuilder;
                        // Passes the just_wx platform option, with the styled text as the share
                        // dialog's title.
                        mediator.share(baseShareParam,new LinkShare(mContext,baseShareParam), ShareMediator.Platform.just_wx);

                        break;
                    case "mine_comment":

                        bundle.putString("id",ActivityOrderDetails.mId);
                        CommonUtil.startActivity(mContext,WaitEvaluationListActivity.class,bundle);
                        break;
                    // Falls through to default, so an "apply_refund" button does nothing on click.
                    case "apply_refund":
                    default:


                        break;

                }
            }
        });

    }


    /**
     * The caller picks the endpoint, "order/delete" or "agent/order/delete". The request is sent
     * only from the positive button, with code 0, so success closes the detail activity.
     */
    private void orderDelete(final String urlpath) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(mContext.getString(R.string.tips_confirm_delete_order))
                .setNegativeButton(mContext.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> map = new HashMap<>();
                map.put("order_id", ActivityOrderDetails.mId);
                mHttpRequest.postRequest(urlpath, map, OrderDetails4Adapter.this, 0);

                dialog.dismiss();


            }
        }).create();
        builder.create().show();
    }

    /**
     * The response is parsed as JSON, and optString gives an empty hint when the key is absent.
     * Unparseable text only prints a stack trace, and codes other than 0, 1 and 3 do nothing.
     */
    @Override
    public void onResponseSucceed(String response, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (requestCode == 0) {

                CommonUtil.Toast(mContext, jsonObject.optString("hint"));
                mActivity.finish();
            } else if (requestCode==1) {
                CommonUtil.Toast(mContext, jsonObject.optString("hint"));
            } else if (requestCode == 3) {
                CommonUtil.Toast(mContext, jsonObject.optString("hint"));
                iRefreshEvent.onRefresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Failed requests give no feedback: no toast, no refresh and no finish.
     */
    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }

    /**
     * Passes each payment result, with the adapter's context, to PayResultUtils.commPayResult.
     */
    private PayResultCallback payResultCallback = new PayResultCallback() {
        @Override
        public void onPayResult(BasesClientParam baseParam) {
            PayResultUtils.commPayResult(mContext, baseParam );
        }
    };
}
