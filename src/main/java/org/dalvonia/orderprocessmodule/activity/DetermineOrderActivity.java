/*
 * Shows an order-confirmation screen: it loads a preview of the pending order from
 * "new/order/confirm" and lists it with an address and payment header and a points and invoice
 * footer. It then posts the chosen options to "new/order/submit" and passes the reply to the
 * selected payment method. Values from the launch bundle feed the first request. After that, the
 * parsed mEntity is the shared state that submit, the total and the event handler read and change.
 * Other screens report back through activity results (address on request 0, invoice on request 1)
 * and through DetermineOrderEvent messages on EventBus, which edit coupons, quantities or the
 * address and either redraw the list or reload the preview.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.ChoiceOfPaymentAdapter;
import org.dalvonia.orderprocessmodule.adapter.DetermineOrderAdapter;
import org.dalvonia.orderprocessmodule.databinding.ActivityDetermineOrderBinding;
import org.dalvonia.orderprocessmodule.databinding.HeadConfirmOrderAdressItemBinding;
import org.dalvonia.orderprocessmodule.databinding.ItemConfirmBottomBinding;
import org.dalvonia.orderprocessmodule.entity.DetermineOrderEntity;
import org.dalvonia.orderprocessmodule.event.DetermineOrderEvent;
import org.dalvonia.orderprocessmodule.pay.PayResultUtils;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.dialog.IDialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.pay.PayResultCallback;
import org.dalvonia.utilslibrary.pay.PayUtils;
import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */

public class DetermineOrderActivity extends BaseActivity implements HttpCallback {

    /**
     * cart_id, operate, goods_id, sku_id, buy_num, is_oprice_buy, is_open_group and group_id come
     * from the launch bundle. The confirm request sends them as given, but submit rebuilds the
     * goods, sku and quantity lists from mEntity.
     */
    private String cart_id = "";
    private String operate = "";
    /**
     * Starts empty and is later set from the confirm response, the address result or an event.
     * Empty means no address: judgeAddress then blocks invoice actions, and a header tap opens the
     * address editor instead of the list.
     */
    private String address_id = "";
    private String goods_id = "";
    private String sku_id = "";
    private String buy_num = "";
    private String is_oprice_buy = "";
    /**
     * Either "0" or "1", toggled by the points checkbox; setMoney and getPayMoney subtract
     * score_amount only when it is "1".
     */
    private String is_use_score = "0";//积分抵扣
    private String is_open_group = "";//是否参加拼团
    private String group_id = "";//团id
    private String mUrl = "";
    /**
     * Stays null until the first successful confirm response; only the submit button checks for
     * null before using it.
     */
    private DetermineOrderEntity mEntity = null;
    private DetermineOrderAdapter mAdapter = null;
    private String outTradeNo = "";
    /**
     * Created in initBundle and released in onDestroy.
     */
    private PayUtils mPayUtils = null;
    /**
     * Bound in getHeadView during initView; it holds the address views and the payment-method
     * list.
     */
    private HeadConfirmOrderAdressItemBinding HeadBinding = null;
    /**
     * Text of the "list" JSON object returned by the invoice screen; it is sent back to that
     * screen as "data" and sent on submit only while the invoice box is checked.
     */
    private String mInvoiceData = "";//发票信息
    private String mInvoiceTitle = "";//发票抬头
    /**
     * Stays empty until an invoice result with type_id 1, 2 or 3 arrives; while empty, ticking the
     * invoice box opens the invoice screen instead.
     */
    private String mInvoiceType = "";//发票类型
    private ItemConfirmBottomBinding mBottomBinding;
    /**
     * Reset to the first entry of payment_list on each load and changed by tapping a payment row;
     * it decides which payment call handles the submit reply.
     */
    private String mPayId = ""; // 支付方式


    /**
     * The first back press only shows the dialog and sets this flag, so a second press leaves
     * normally even after the dialog was cancelled.
     */
    private boolean hasShowBackTips;
    private ActivityDetermineOrderBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because initToolBar, initView and setDatas all reach
        // views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_determine_order);
        init();
    }

    protected void init() {
        // Handlers run on the main thread; the registration is removed in onDestroy.
        EventBus.getDefault().register(this);
        initToolBar(mBinding.toolbar, getResources().getString(R.string.title_confirm_order), mBinding.ivImg);
        // The order matters: initBundle fills the fields that initData sends, and initView creates
        // the header and footer bindings that initClick then attaches listeners to.
        initBundle();
        initView();
        initData();
        initClick();
    }

    @Override
    public void onBackPressed() {
        if (!hasShowBackTips) {
            showBackTips();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean onNavigationClick() {
        // Toolbar navigation goes through the same one-time leave dialog as the back key.
        onBackPressed();
        return true;
    }

    /**
     * 返回提示
     */
    private void showBackTips() {
        // OK closes the screen; cancel leaves it open.
        new DialogTool(context, new IDialogTool() {
            @Override
            public void onDialogOkClick() {
                finish();
            }

            @Override
            public void onDialogCancelClick() {

            }
        }).dialogShow("宝贝很抢手哦～真的要走吗？");
        // The flag is set when the dialog is shown, not when it is answered, so whatever the
        // answer, the next back press skips the dialog.
        hasShowBackTips = true;
    }

    private View getFooterView() {
        View footerView = View.inflate(context, R.layout.item_confirm_bottom, null);
        // The footer is inflated without a parent and bound here, so mBottomBinding is ready
        // before initClick uses it.
        mBottomBinding = DataBindingUtil.bind(footerView);
        return footerView;
    }

    private View getHeadView() {
        View headView = View.inflate(context, R.layout.head_confirm_order_adress_item, null);
        HeadBinding = DataBindingUtil.bind(headView);
        return headView;
    }

    private void initClick() {
        //点击开发票
        mBottomBinding.rlInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invoice screen needs the address details from mEntity, so it stays blocked
                // until an address id exists.
                if (judgeAddress()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("address_id", address_id);
                bundle.putString("address", mEntity.getList().getAddress().getAddress());
                bundle.putString("name", mEntity.getList().getAddress().getTruename());
                bundle.putString("phone", mEntity.getList().getAddress().getMobile());
                bundle.putString("url", mEntity.getList().getInvoice_web());
                bundle.putString("data", mInvoiceData);
                bundle.putString("invoice_type", new Gson().toJson(mEntity.getList().getOrder_invoice_type()) + "");
                // Request code 1 sends the result to the invoice branch of onActivityResult.
                startActivityForResult(OpenInvoiceActivity.class, bundle, 1);
            }
        });
        //使用积分抵扣
        mBottomBinding.cbxIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both branches recompute the shown total; the same flag is also sent as
                // is_use_score on submit.
                if (b) {
                    is_use_score = "1";
                    setMoney();
                } else {
                    is_use_score = "0";
                    setMoney();
                }
            }
        });
        //点击开票
        mBottomBinding.cbxInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (judgeAddress()) {
                    return;
                }
                // If no invoice has been chosen yet, the click is undone and the invoice screen is
                // opened by simulating a tap on its row.
                if ("".equals(mInvoiceType)) {
                    mBottomBinding.cbxInvoice.setChecked(false);
                    mBottomBinding.rlInvoice.performClick();
                } else {
                    // By onClick time the box already shows its new state; the labels switch
                    // between the chosen type and title and the default prompt to match.
                    if (mBottomBinding.cbxInvoice.isChecked()) {
                        mBottomBinding.tvInvoiceType.setText(mInvoiceType);
                        mBottomBinding.tvInvoiceTitle.setText("明细; " + mInvoiceTitle);
                        mBottomBinding.cbxInvoice.setChecked(true);
                    } else {
                        mBottomBinding.tvInvoiceType.setText("我要开发票");
                        mBottomBinding.tvInvoiceTitle.setText("");
                        mBottomBinding.cbxInvoice.setChecked(false);
                    }
                }
            }
        });
        //选择地址
        HeadBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no address, the editor opens with an "address" extra. Otherwise the address
                // list opens with "flag" and returns its choice under request code 0.
                if ("".equals(address_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("address", "address");
                    startActivity(ActivityAddressEdit.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "flag");
                    startActivityForResult(ActivityAddress.class, bundle, 0);
                }
            }
        });
        //提交订单
        mBinding.btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing can be submitted before the first confirm response has been parsed.
                if (mEntity == null) return;
                startLoad(1);

                String couponIds = "";
                String remarks = "";
                //coupon_id
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    couponIds += mEntity.getList().getOrder_list().get(i).getCoupon_id() + ",";
                }
                //buyer_message
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    remarks += mEntity.getList().getOrder_list().get(i).getBuyer_message() + ",";
                }


                Logger.e(couponIds.substring(0, couponIds.length() - 1));
                Map<String, String> param = new HashMap<>();
                param.put("address_id", address_id);
                // The three helper strings walk every goods entry in the same order, so the nth
                // quantity, goods id and sku id line up. Each ends with a comma that is cut off
                // here; for example, quantities 2 and 1 give "2,1".
                param.put("buy_num", getBuyNum().substring(0, getBuyNum().length() - 1));
                param.put("goods_id", getGoodsIds().substring(0, getGoodsIds().length() - 1));
                param.put("sku_id", getSkuIds().substring(0, getSkuIds().length() - 1));
                param.put("operate", operate);
                param.put("is_oprice_buy", is_oprice_buy);
                param.put("coupon_id", couponIds.substring(0, couponIds.length() - 1));
                param.put("source_type", String.valueOf(1));
                param.put("is_use_score", is_use_score);
                param.put("is_open_group", is_open_group);
                param.put("group_id", group_id);
                param.put("cart_id", cart_id);
                param.put("remark", remarks.substring(0, remarks.length() - 1));
                // Invoice JSON is sent only while the box is checked, even if invoice data was
                // picked earlier.
                param.put("invoice", mBottomBinding.cbxInvoice.isChecked() ? mInvoiceData : "");
                param.put("pay_type", "1");
                param.put("payment_type", mPayId);
                // Locale.US keeps a dot as the decimal mark whatever the device language; for
                // example, 45.5 becomes "45.50". The call also refreshes the total label.
                param.put("pay_amount", String.format(Locale.US, "%.2f", getPayMoney()));
                // Request code 1 makes onResponseSucceed start the chosen payment.
                postSubmit("new/order/submit", param);

            }
        });
    }

    /**
     * Joins the quantity of every goods entry in every order, each followed by a comma. "orderNum"
     * events can change these quantities before submit. The local variable hides the field of the
     * same name.
     */
    private String getBuyNum() {
        String buy_num = "";
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            for (int j = 0; j < mEntity.getList().getOrder_list().get(i).getGoods_list().size(); j++) {
                buy_num += mEntity.getList().getOrder_list().get(i).getGoods_list().get(j).getBuy_num() + ",";
            }
        }
        return buy_num;
    }

    /**
     * Same walk as getBuyNum, collecting goods ids with trailing commas.
     */
    private String getGoodsIds() {
        String goodsIds = "";
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            for (int j = 0; j < mEntity.getList().getOrder_list().get(i).getGoods_list().size(); j++) {
                goodsIds += mEntity.getList().getOrder_list().get(i).getGoods_list().get(j).getId() + ",";
            }
        }
        return goodsIds;
    }

    /**
     * Same walk as getBuyNum, collecting sku ids with trailing commas.
     */
    private String getSkuIds() {
        String skuIds = "";
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            for (int j = 0; j < mEntity.getList().getOrder_list().get(i).getGoods_list().size(); j++) {
                skuIds += mEntity.getList().getOrder_list().get(i).getGoods_list().get(j).getSku_id() + ",";
            }
        }
        return skuIds;
    }

    /**
     * Returns true, meaning callers should stop, and shows a toast when no address id is set.
     */
    private boolean judgeAddress() {
        if ("".equals(address_id)) {
            Toast("请选择收货地址");
            return true;
        } else {
            return false;
        }
    }

    private void postSubmit(String url, Map<String, String> map) {
        // Request code 1 marks this as the submit reply in onResponseSucceed.
        HttpFactory.createHttpRequest().postRequest(url, map, this, 1);
    }

    private void initView() {
        // The loading indicator is stopped in onResponseSucceed or onRequestFailure.
        startLoad(1);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts without data and is attached to the list only in setDatas, once the
        // response is parsed.
        mAdapter = new DetermineOrderAdapter(null);
        mAdapter.addHeaderView(getHeadView());
        mAdapter.addFooterView(getFooterView());
    }

    private void initData() {
        // Runs at start and again whenever the address changes; each reply replaces mEntity and
        // redraws the screen.
        mUrl = "new/order/confirm";
        Map<String, String> param = new HashMap<>();
        param.put("cart_id", cart_id);
        param.put("operate", operate);
        param.put("address_id", address_id);
        param.put("goods_id", goods_id);
        param.put("sku_id", sku_id);
        param.put("buy_num", buy_num);
        param.put("is_oprice_buy", is_oprice_buy);
        param.put("group_id", group_id);
        param.put("is_open_group", is_open_group);
        // Request code 0 sends the reply to setDatas.
        httpGetRequest(mUrl, param, this, 0);
    }

    private void initBundle() {
        // The launch intent must carry extras; missing keys fall back to the defaults given, with
        // sku_id defaulting to "0".
        Bundle bundle = getIntent().getExtras();
        cart_id = bundle.getString("cart_id", "");
        operate = bundle.getString("operate", "");
        goods_id = bundle.getString("goods_id", "");
        sku_id = bundle.getString("sku_id", "0");
        buy_num = bundle.getString("buy_num", "");
        is_oprice_buy = bundle.getString("is_oprice_buy", "");
        is_open_group = bundle.getString("is_open_group", "");
        group_id = bundle.getString("group_id", "");
        // The payment helper reports completion to mPayResultCallback.
        mPayUtils = new PayUtils(context, "0rderPay", mPayResultCallback);

    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        stopLoad();
        //处理主要数据
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");
            // Only code "40000" counts as success; any other code shows the server's "hint" text.
            // A reply that is not JSON is only printed.
            if ("40000".equals(code)) {
                // requestCode 0 is the confirm GET from initData, 1 is the submit
                // POST from postSubmit. A payment id other than "1", "2" or "3" starts no payment.
                if (requestCode == 0) {
                    setDatas(response);
                } else if (requestCode == 1) {
                    switch (mPayId) {
                        case "1"://微信支付
                            mPayUtils.callWx(response);
                            break;
                        case "2"://支付宝支付
                            mPayUtils.callAliPay(response);
                            break;
                        case "3"://余额支付
                            mPayUtils.initYue(response);
                            break;
                    }

                }

            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setDatas(String s) {
        // fastjson maps the whole reply, and the address id in it replaces any earlier id.
        mEntity = JSON.parseObject(s, DetermineOrderEntity.class);
        address_id = mEntity.getList().getAddress().getId();
        mAdapter.setNewData(mEntity.getList().getOrder_list());
        mBinding.rvView.setAdapter(mAdapter);
        HeadBinding.tvAddress.setText(mEntity.getList().getAddress().getAddress());
        HeadBinding.tvNamePhone.setText(mEntity.getList().getAddress().getTruename() + "   " + mEntity.getList().getAddress().getMobile());
        HeadBinding.tvNew.setVisibility(View.GONE);
        HeadBinding.tvNamePhone.setVisibility(View.VISIBLE);
        // An empty address string switches the header to the prompt state, which hides the name
        // and phone and shows the "new" hint.
        if (mEntity.getList().getAddress().getAddress().equals("")) {
            HeadBinding.tvNamePhone.setVisibility(View.GONE);
            HeadBinding.tvNew.setVisibility(View.VISIBLE);
            HeadBinding.tvAddress.setText("当前还没有收货地址，");
        }
        //积分
        mBottomBinding.rlIntegral.setVisibility("".equals(mEntity.getList().getScore_deductible_info()) && "0".equals(mEntity.getList().getScore_amount()) ? View.GONE : View.VISIBLE);
        mBottomBinding.tvIntegral.setText(mEntity.getList().getScore_deductible_info());
        //发票开关
        mBottomBinding.rlInvoice.setVisibility("1".equals(mEntity.getList().getOrder_invoice()) ? View.VISIBLE : View.GONE);
        //支付方式，计算金额
        if (mEntity.getList().getPayment_list().size() > 0) {
            // This overrides any earlier choice, so after a reload the first payment method is
            // selected again.
            mPayId = mEntity.getList().getPayment_list().get(0).getPayment_id();
        }
        HeadBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        ChoiceOfPaymentAdapter choiceOfPaymentAdapter = new ChoiceOfPaymentAdapter(mEntity.getList().getPayment_list());
        HeadBinding.rvList.setAdapter(choiceOfPaymentAdapter);
        choiceOfPaymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter stores the selected row and redraws to mark it; mPayId follows the
                // tapped entry.
                choiceOfPaymentAdapter.setPos(position);
                mPayId = mEntity.getList().getPayment_list().get(position).getPayment_id();
                choiceOfPaymentAdapter.notifyDataSetChanged();
            }
        });
        // The total is shown once the data and points setting are in place.
        setMoney();

    }

    /**
     * Parses each order's pay_amount string as a double and adds them up, subtracting score_amount
     * when points are used, then shows the result with two decimals. For example, 30.00 plus 20.50
     * with a points value of 5 gives "¥45.50".
     */
    private void setMoney() {
        double d = 0.00;
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            d += Double.valueOf(mEntity.getList().getOrder_list().get(i).getPay_amount());
        }
        if ("0".equals(is_use_score)) {
            mBinding.tvHejiPrice.setText("¥" + String.format("%.2f", d));
        } else if ("1".equals(is_use_score)) {
            d -= Double.valueOf(mEntity.getList().getScore_amount());
            mBinding.tvHejiPrice.setText("¥" + String.format("%.2f", d));
        }
    }

    /**
     * Does the same sum and label update as setMoney, but also returns the amount so submit can
     * send it.
     */
    private double getPayMoney() {
        double d = 0.00;
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            d += Double.valueOf(mEntity.getList().getOrder_list().get(i).getPay_amount());
        }
        if ("0".equals(is_use_score)) {
            mBinding.tvHejiPrice.setText("¥" + String.format("%.2f", d));
        } else if ("1".equals(is_use_score)) {
            d -= Double.valueOf(mEntity.getList().getScore_amount());
            mBinding.tvHejiPrice.setText("¥" + String.format("%.2f", d));
        }
        return d;
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // A network failure only hides the loader; no message is shown.
        stopLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any returned intent with result code 0 is read as a new address: its id is saved in
            // preferences under "addressid" and the preview is reloaded.
            if (resultCode == 0) {//修改地址
                address_id = data.getStringExtra("address_id");
                LSharePreference.getInstance(context).setString("addressid", address_id);
                initData();
            }
            // The invoice screen's "data" extra holds JSON whose "list" object becomes
            // mInvoiceData, and the invoice box is checked.
            if (requestCode == 1) {//发票
                try {
                    JSONObject jsonObject = new JSONObject(data.getStringExtra("data"));
                    JSONObject object = jsonObject.optJSONObject("list");
                    mInvoiceData = String.valueOf(object);
                    mBottomBinding.cbxInvoice.setChecked(true);
                    String type = object.optString("type_id");
                    String title = object.optString("name");
                    //详情类型(1:电子普票 2:纸质普票 3:增值税专票)
                    switch (type) {
                        case "1":
                            mInvoiceType = "电子普通发票";
                            break;
                        case "2":
                            mInvoiceType = "纸质普通发票";
                            break;
                        case "3":
                            mInvoiceType = "增值税专用发票";
                            break;
                    }
                    mInvoiceTitle = title;
                    mBottomBinding.tvInvoiceType.setText(mInvoiceType);
                    mBottomBinding.tvInvoiceTitle.setText("明细; " + mInvoiceTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 监听事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetermineOrderEvent orderEvent) {
        // Each branch is chosen by the message string; most branches edit the order at the event's
        // position and redraw the list.
        if ("orderRefres".equals(orderEvent.getMsg())) {
            setMoney();
        } else if ("notifyDataSetChanged".equals(orderEvent.getMsg())) {
            // A chosen coupon stores the amount carried in type and the id carried in id.
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setCoupon_amount(orderEvent.getType());
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setCoupon_id(orderEvent.getId());
            mAdapter.notifyDataSetChanged();
        } else if ("noCouponpos".equals(orderEvent.getMsg())) {
            // A cleared coupon sets the id to "0" and resets the coupon type to "0".
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setCoupon_id("0");
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setCoupon_amount(orderEvent.getType());
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setmCouponpoIdType("0");
            mAdapter.notifyDataSetChanged();
        } else if ("address".equals(orderEvent.getMsg())) {
            // A new address id reloads the whole preview.
            address_id = orderEvent.getType();
            initData();
        } else if ("orderNum".equals(orderEvent.getMsg())) {
            //购买数量
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).getGoods_list().get(Integer.valueOf(orderEvent.getId())).setBuy_num(orderEvent.getType());
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setmCouponpoIdType("1");
            mAdapter.notifyDataSetChanged();
        } else if ("notifyDataSetChangedCoupon".equals(orderEvent.getMsg())) {
            // Stores the coupon price, id, original price and type sent with the event on that
            // order.
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setmCouponpoPrice(orderEvent.getType());
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setmCouponpoId(orderEvent.getId());
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setmCouponpoOPrice(orderEvent.getmOprice());
            mEntity.getList().getOrder_list().get(orderEvent.getPosition()).setmCouponpoIdType(orderEvent.getmPrice());
            mAdapter.notifyDataSetChanged();
        }else if("address_refresh".equals(orderEvent.getMsg())){
            // The address was removed: the event's id is kept and the header returns to the prompt
            // state without a reload.
            address_id = orderEvent.getType();
            HeadBinding.tvNamePhone.setText("");
            HeadBinding.tvAddress.setText("当前还没有收货地址，");
            HeadBinding.tvNew.setVisibility(View.VISIBLE);
            HeadBinding.tvNamePhone.setVisibility(View.GONE);
        }

    }

    /**
     * Called by PayUtils when payment ends; PayResultUtils handles the result and the screen
     * closes.
     */
    private PayResultCallback mPayResultCallback = new PayResultCallback() {
        @Override
        public void onPayResult(BasesClientParam pay) {
            PayResultUtils.commPayResult(context, pay);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // The payment helper is released before the base class teardown, and the EventBus
        // registration from init is removed last.
        mPayUtils.unregister();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
