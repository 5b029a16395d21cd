/*
 * Shows a list of goods to buy under a delivery-address header, keeps a running count and amount
 * for the selected rows, and submits them as one order. onCreate loads the goods with a GET
 * request (code 0). onResponseSucceed branches on the request code: code 0 fills the header and
 * list through setDatas, and code 1, the order submit, opens the order list and closes this page.
 * Adapter rows and PurchasingGoodsEvent messages change selections and quantities, after which
 * settlementPrice redraws the bottom bar. getSubmitData rebuilds the order parameters from the
 * same rows, and mAddressId is shared by the header click, address results, events and submit.
 */
package org.dalvonia.agent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.agent.R;
import org.dalvonia.agent.adapter.PurchasingGoodsAdapter;
import org.dalvonia.agent.databinding.ActivityPurchasingGoodsBinding;
import org.dalvonia.agent.databinding.PurchasingGoodsAdressItemBinding;
import org.dalvonia.agent.entity.PurchasingGoodsEntity;
import org.dalvonia.agent.entity.PurchasingMesEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.event.PurchasingGoodsEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购商品页面
 */
public class PurchasingGoodsActivity extends BaseActivity implements HttpCallback {
    /**
     * Event message that only triggers a recount of the selected total.
     */
    public static final String REFRESH = "refresh";
    /**
     * Event message that sets a row's quantity (position and count carried by the event) before
     * recounting.
     */
    private static final String REFRESH_NUM = "refresh_num";
    /**
     * Event message carrying a newly chosen address; also put in the bundle when opening the
     * address editor.
     */
    private static final String ADDRESS = "address";
    /**
     * Event message that clears the current address.
     */
    private static final String ADDRESS_REFRESH = "address_refresh";
    private ActivityPurchasingGoodsBinding mBinding = null;
    /**
     * Stays null until the goods response arrives, so the help button ignores taps before then.
     */
    private PurchasingGoodsEntity mEntity = null;
    private PurchasingGoodsAdapter mAdapter = null;
    /**
     * Empty means no delivery address; the header click and the submit map both read it.
     */
    private String mAddressId = "";
    private PurchasingGoodsAdressItemBinding mAdressItemBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because toolbar and list setup read mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchasing_goods);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        // The loading indicator stays up until either callback calls stopLoad.
        startLoad(1);
        // Registration is paired with unregister in onDestroy so events stop reaching a finished
        // page.
        EventBus.getDefault().register(this);
        initToolBar(mBinding.toolbar, "采购商品");
        // The adapter starts with no rows; setDatas supplies them once the goods response arrives.
        mAdapter = new PurchasingGoodsAdapter(context, null);
        // The header is created here, so mAdressItemBinding is set before initClick attaches its
        // listener.
        mAdapter.addHeaderView(getHeaderView());
    }

    /**
     * 头部view
     */
    private View getHeaderView() {
        View headerView = View.inflate(context, R.layout.purchasing_goods_adress_item, null);
        mAdressItemBinding = DataBindingUtil.bind(headerView);
        return headerView;
    }

    private void initData() {
        // Request code 0 routes the response to setDatas in onResponseSucceed.
        HttpFactory.createHttpRequest().getRequest("agent/order/goods/index", null, this, 0);
    }

    private void initClick() {

        /**
         * 地址跳转
         */
        mAdressItemBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // With no address, the editor opens without expecting a result; otherwise the
                // address list opens for a result handled in onActivityResult.
                if ("".equals(mAddressId)) {
                    bundle.putString("address", ADDRESS);
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ADDRESS_EDIT"), bundle);
                } else {
                    bundle.putString("flag", "flag");
                    startActivityForResult(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ADDRESS"), bundle, 0);
                }
            }
        });

        /**
         * 拨打电话号码
         */
        mBinding.btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEntity == null) {
                    return;
                }
                DialogTool dialogTool = new DialogTool(context);
                dialogTool.dialogShow("确认拨打电话？\n" + mEntity.getList().getConsult_phone());
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        // mEntity is read again at tap time, after the earlier null check has
                        // passed.
                        CommonUtil.callPhone(context, mEntity.getList().getConsult_phone());
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
            }
        });

        /**
         * 去结算
         */
        mBinding.purchasingGoodsBottom.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        // getSubmitData returns an empty list when no row is selected, so nothing happens then.
        if (getSubmitData().size() > 0) {
            DialogTool dialogTool = new DialogTool(context);
            dialogTool.dialogShow("确认支付订单吗？");
            dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    postSubmit();
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        }
    }

    private void postSubmit() {
        // Index 2 is the total formatted with Locale.US, so Double.valueOf parses it. If the total
        // is below the minimum order amount, no request is sent. Each getSubmitData call rescans
        // the adapter rows.
        if (Double.valueOf(getSubmitData().get(2)) >= Double.valueOf(mEntity.getList().getOrder_min_amount())) {
            startLoad(1);
            Map<String, String> map = new HashMap<>();
            map.put("goods_id", getSubmitData().get(0));
            map.put("buy_num", getSubmitData().get(1));
            map.put("pay_amount", getSubmitData().get(2));
            map.put("address_id", mAddressId);
            map.put("source_type", "1");
            // Request code 1 marks the submit response in onResponseSucceed.
            HttpFactory.createHttpRequest().postRequest("agent/order/submit", map, this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The address fields are applied only when data is present and the result code is 0.
            if (resultCode == 0) {
                mAddressId = data.getStringExtra("address_id");
                mAdressItemBinding.tvAddress.setText(data.getStringExtra("address"));
                mAdressItemBinding.tvNamePhone.setText(data.getStringExtra("name") + "   " + data.getStringExtra("phone"));
            }
        }
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // "40000" is the success code; any other code shows the server hint.
            if ("40000".equals(jsonObject.optString("code"))) {
                if (requestCode == 0) {
                    mEntity = JSON.parseObject(result, PurchasingGoodsEntity.class);
                    setDatas();
                }
                if (requestCode == 1) {
                    Toast(jsonObject.optString("hint"));
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_type", 4);
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER"), bundle);
                    finish();
                }
            } else {
                Toast(jsonObject.optString("hint"));
                // For a stock shortage, each error entry whose id matches a row sets that row's
                // message, stock and quantity. The quantity is capped to the reported stock, so a
                // row asking 5 with stock "3" becomes 3.
                if (jsonObject.optString("hint").equals("库存不足")) {
                    PurchasingMesEntity entity = JSON.parseObject(result, PurchasingMesEntity.class);
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        for (int j = 0; j < entity.getList().getError_msg().size(); j++) {
                            if (mAdapter.getData().get(i).getId().equals(entity.getList().getError_msg().get(j).getId())) {
                                mAdapter.getData().get(i).setMes(entity.getList().getError_msg().get(j).getMes());
                                mAdapter.getData().get(i).setDefault_number(Integer.parseInt(entity.getList().getError_msg().get(j).getStock()));
                                mAdapter.getData().get(i).setStock(entity.getList().getError_msg().get(j).getStock());
                            }
                        }
                    }
                    // The total is recomputed and the list refreshed once all rows are updated.
                    settlementPrice();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; the loading indicator was already stopped above.
            e.printStackTrace();
        }
    }

    /**
     * 填充数据
     */
    private void setDatas() {
        // The address object is read every time; an empty address string switches the header to
        // the new-address prompt.
        mAddressId = mEntity.getList().getAddress().getId();
        mAdressItemBinding.tvAddress.setText(mEntity.getList().getAddress().getAddress());
        mAdressItemBinding.tvNamePhone.setText(mEntity.getList().getAddress().getTruename() + "   " + mEntity.getList().getAddress().getMobile());
        mAdressItemBinding.tvNew.setVisibility(View.GONE);
        mAdressItemBinding.tvNamePhone.setVisibility(View.VISIBLE);
        if (mEntity.getList().getAddress().getAddress().equals("")) {
            mAdressItemBinding.tvNamePhone.setVisibility(View.GONE);
            mAdressItemBinding.tvNew.setVisibility(View.VISIBLE);
            mAdressItemBinding.tvAddress.setText("当前还没有收货地址，");
        }
        // The minimum-amount message is set first, and settlementPrice below replaces it once the
        // total is known.
        mBinding.purchasingGoodsBottom.tvPrice.setText(mEntity.getList().getOrder_min_amount_mes());
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter.setNewData(mEntity.getList().getGoods_list());
        mBinding.rvList.setAdapter(mAdapter);
        // The no-data view shows only when the goods list is empty.
        mBinding.tvSimpleNoData.setVisibility(mEntity.getList().getGoods_list().size() <= 0 ? View.VISIBLE : View.GONE);
        settlementPrice();
    }

    /**
     * 统计已选商品的数量和金额
     */
    private void settlementPrice() {
        // Sums quantity and quantity × unit price over rows with default_select 1. Example:
        // selected rows 2 × "12.50" and 1 × "5" give count 3 and price 30.0; with a minimum of 50
        // the button keeps the minimum message and grey background, and tvMoney shows ¥30.00.
        int mCount = 0;
        double mPrice = 0.0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getDefault_select() == 1) {
                mCount = mCount + mAdapter.getData().get(i).getDefault_number();
                mPrice = mPrice + (mAdapter.getData().get(i).getDefault_number() * Double.valueOf(mAdapter.getData().get(i).getPrice()));
            }
        }
        mBinding.purchasingGoodsBottom.tvDot.setVisibility(mCount > 0 ? View.VISIBLE : View.GONE);
        // The badge caps at 99+ so large counts fit.
        mBinding.purchasingGoodsBottom.tvDot.setText(mCount > 99 ? "99+" : String.valueOf(mCount));
        mBinding.purchasingGoodsBottom.tvPrice.setText(mPrice >= Double.valueOf(mEntity.getList().getOrder_min_amount()) ? "去结算" : mEntity.getList().getOrder_min_amount_mes());
        mBinding.purchasingGoodsBottom.tvPrice.setBackgroundResource(mPrice >= Double.valueOf(mEntity.getList().getOrder_min_amount()) ? R.drawable.bg_btnlogin : R.drawable.bg_app_btn_solid_cccccc);
        // The "select goods" hint and the amount take turns depending on whether anything is
        // selected.
        mBinding.purchasingGoodsBottom.tvSelectPrice.setVisibility(mCount > 0 ? View.GONE : View.VISIBLE);
        mBinding.purchasingGoodsBottom.tvMoney.setVisibility(mCount > 0 ? View.VISIBLE : View.GONE);
        mBinding.purchasingGoodsBottom.tvMoney.setText("¥" + String.format("%.2f", mPrice));
    }

    /**
     * 获取提交参数
     */
    private List<String> getSubmitData() {
        // Builds three strings from the selected rows: ids and quantities each comma-joined with
        // the trailing comma trimmed, plus the total. Example: rows id 3 × 2 and id 7 × 1 at 12.50
        // and 5 give ["3,7", "2,1", "30.00"]. With nothing selected the list is empty.
        List<String> list = new ArrayList<>();
        String mId = "";
        String mNum = "";
        double mPrice = 0.0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getDefault_select() == 1) {
                mId = mId + mAdapter.getData().get(i).getId() + ",";
                mNum = mNum + mAdapter.getData().get(i).getDefault_number() + ",";
                mPrice = mPrice + (mAdapter.getData().get(i).getDefault_number() * Double.valueOf(mAdapter.getData().get(i).getPrice()));
            }
        }
        if (!mId.isEmpty()) {
            list.add(mId.substring(0, mId.length() - 1));
            list.add(mNum.substring(0, mNum.length() - 1));
            // Locale.US keeps a dot decimal, which postSubmit parses back with Double.valueOf.
            list.add("" + String.format(Locale.US, "%.2f", mPrice));
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread lets the handler update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchasingGoodsEvent msg) {
        if (REFRESH.equals(msg.getMsg())) {
            settlementPrice();
        } else if (REFRESH_NUM.equals(msg.getMsg())) {
            // The event position is used as an index into the adapter's data list.
            mAdapter.getData().get(msg.getPosition()).setDefault_number(msg.getmNum());
            settlementPrice();
            mAdapter.notifyDataSetChanged();
        } else if (ADDRESS.equals(msg.getMsg())) {
            // For this message the event's position field carries the address id.
            mAddressId = String.valueOf(msg.getPosition());
            mAdressItemBinding.tvNamePhone.setText(msg.getNamePhone());
            mAdressItemBinding.tvAddress.setText(msg.getAddress().replace(" ", ""));
            mAdressItemBinding.tvNew.setVisibility(View.GONE);
            mAdressItemBinding.tvNamePhone.setVisibility(View.VISIBLE);
        } else if (ADDRESS_REFRESH.equals(msg.getMsg())) {
            // Clearing the id makes the next header tap open the address editor instead of the
            // list.
            mAddressId = "";
            mAdressItemBinding.tvNamePhone.setText("");
            mAdressItemBinding.tvAddress.setText("当前还没有收货地址，");
            mAdressItemBinding.tvNew.setVisibility(View.VISIBLE);
            mAdressItemBinding.tvNamePhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Both the goods load and the submit end here on network failure.
        stopLoad();
        Toast("网络请求失败");
    }
}
