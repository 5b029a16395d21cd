/*
 * Lets the user top up the wallet balance. Wallet data comes either as JSON in the intent's "data"
 * extra or from a GET to wallet/index, and only then does setUI() build the pay-way list, the
 * amount field and, when recharge rules exist, a three-column grid of rule amounts. The amount
 * field's filter caps input at the recharge limit and at two decimals. Its text watcher keeps the
 * confirm button state, the total-with-bonus line and the grid selection in step with the text.
 * Confirm posts to wallet/recharge, and the reply is handed to PayUtils, whose callback finishes
 * the page with RESULT_OK on success.
 */
package org.dalvonia.appextramodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.databinding.ActivityWalletChargeBinding;
import org.dalvonia.appextramodule.entity.MyWalletInfoEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.pay.PayResultCallback;
import org.dalvonia.utilslibrary.pay.PayUtils;
import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;

/**
 * 余额充值页面
 */

@Route("CHARGE_WALLET_ACTIVITY")
public class ChargeWalletActivity extends BaseActivity implements HttpCallback {

    /**
     * Wallet data behind every screen element; it is null until init() or the wallet/index reply
     * fills it, so setUI() may run only after it is set.
     */
    MyWalletInfoEntity mEntity;
    private ActivityWalletChargeBinding mBinding;
    private ChooseActivityMoneyAdapter chooseActivityMoneyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_charge);

        init();
    }

    /*初始化UI*/
    private void setUI() {
        initToolBar(mBinding.toolbar, "余额充值");

        /*设置支付方式的RecyclerView*/
        mBinding.rvPayWay.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvPayWay.setAdapter(new PayWayAdapter(mEntity.getList().getPayment_list()));

        /*设置输入金额页面*/
        mBinding.etMoney.setHint(mEntity.getList().getActivityInfo().getRecharge_tip());/*充值金额提示语*/
        // Computed before the watcher and filter are attached because both branch on it; when
        // false, chooseActivityMoneyAdapter is never created and the watcher skips the bonus line
        // and grid selection.
        hasChargeActivity = mEntity.getList().getActivityInfo().getRecharge_rules_list().size() > 0;/*是否有有效的充值活动*/

        /*设置输入变化监听*/
        mBinding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /*在输入改变后*/
            @Override
            public void afterTextChanged(Editable s) {
                /*更新确认按钮的可用状态*/
                notifyChanged();

                // Typing 250 shows the bonus line and re-selects the grid, while clearing the
                // field hides the line and unchecks every rule.
                if (hasChargeActivity) {
                    /*计算可获赠余额*/
                    if (s.length() > 0) {
                        mBinding.llRealMoney.setVisibility(View.VISIBLE);
                        // Shows the input plus the bonus of the matched rule, as computed by
                        // getRealMoney().
                        mBinding.tvRealMoney.setText(getRealMoney(Double.valueOf(Double.parseDouble(s.toString()))));
                        /*根据用户输入的金额，更新活动金额RecyclerView中的选中点*/
                        chooseActivityMoneyAdapter.setSelectPos(getUserInputIndex(Double.parseDouble(s.toString())));
                    } else {
                        chooseActivityMoneyAdapter.setSelectPos(-1);
                        mBinding.llRealMoney.setVisibility(View.GONE);
                    }
                }
            }
        });

        /*设置金额过滤*/
        mBinding.etMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // source is the text being inserted and dest the current content; merge places the
                // insert at dstart..dend of the old text.
                String second = source.subSequence(start, end).toString();
                String old = dest.toString();
                // A lone "." that replaces the whole content (an empty field, or all text
                // selected) becomes "0." so the text stays parseable.
                if (second.equals(".") && dend - dstart == old.length()) {
                    return "0.";
                }
                // Builds the text as it would read after the edit, e.g. old "12.3" with "4" typed
                // at the end gives "12.34".
                String merge = old.substring(0, dstart) + second + old.substring(dend);
                try {
                    // Text that does not parse, such as "" after deleting everything, skips the
                    // limit check and goes straight to the decimal check.
                    double val = Double.parseDouble(merge);
                    /*判断充值金额是否超过最大值*/
                    if (val > maxNum) {
                        // The handler is created once and reused for later overflows.
                        if (changeMaxTask == null) {
                            changeMaxTask = new ChangeMax(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    mBinding.etMoney.setText(parseMoney(String.valueOf(maxNum)));
                                    mBinding.etMoney.setSelection(mBinding.etMoney.getText().length());
                                    Toast(mEntity.getList().getActivityInfo().getRecharge_tip());
                                    return false;
                                }
                            });
                        }
                        // The over-limit insert is dropped here, and the reset to the limit is
                        // posted 50 ms later so the field is not rewritten while this filter is
                        // still running. The reset text also passes through this filter: a limit
                        // of 5000.0 becomes "5000" via parseMoney, which is not above maxNum and
                        // is accepted.
                        changeMaxTask.sendEmptyMessageDelayed(1, 50);
                        return "";
                    }
                } catch (NumberFormatException ignored) {
                }
                // Rejects any edit that leaves more than two digits after the point: "12.34"
                // passes (null keeps the input as typed), while "12.345" gets "" and is dropped.
                int index = merge.indexOf(".");
                return (index >= 0 &&
                        merge.substring(index + 1).length() > 2) ? "" : null;
            }
        }});

        if (hasChargeActivity) {
            mBinding.tvDetail.setVisibility(View.VISIBLE);
            mBinding.rvChooseMoney.setLayoutManager(new GridLayoutManager(context, 3));
            chooseActivityMoneyAdapter = new ChooseActivityMoneyAdapter(mEntity.getList().getActivityInfo().getRecharge_rules_list());
            mBinding.rvChooseMoney.setAdapter(chooseActivityMoneyAdapter);
            // Posted so it runs after the grid has laid out its children and after setClick()
            // below has registered the item click listener; tapping the last laid-out rule fills
            // its amount as the starting value.
            mBinding.rvChooseMoney.post(new Runnable() {
                @Override
                public void run() {
                    int s = mBinding.rvChooseMoney.getChildCount();
                    mBinding.rvChooseMoney.getChildAt(s - 1).performClick();
                }
            });
        } else {
            mBinding.rvChooseMoney.setVisibility(View.GONE);
        }

        setClick();

        /*设置最大金额*/
        maxNum = Double.parseDouble(mEntity.getList().getActivityInfo().getRecharge_limit());
    }

    /*根据用户输入的金额，更新活动金额RecyclerView中的选中点*/
    private int getUserInputIndex(double v) {
        // Returns the grid position to highlight for amount v. A pending tap index wins once and
        // is cleared, so a tapped item stays checked even if another rule has the same amount.
        // Otherwise the last rule whose reach_money equals v exactly is returned: with rules 100
        // and 200, input 200 gives 1 and input 150 gives -1 (nothing checked).
        int userClickIndex = -1;
        if (this.userClickIndex != -1) {
            userClickIndex = this.userClickIndex;
            this.userClickIndex = -1;
            return userClickIndex;
        }
        List<MyWalletInfoEntity.ListBean.ActivityInfoBean.RechargeRulesListBean> rechargeRulesList = mEntity.getList().getActivityInfo().getRecharge_rules_list();
        for (int i = 0; i < rechargeRulesList.size(); i++) {
            if (v == Double.parseDouble(rechargeRulesList.get(i).getReach_money())) {
                userClickIndex = i;
            }
        }
        return userClickIndex;
    }

    /**
     * Set by a grid tap just before the field text changes, and consumed by getUserInputIndex() in
     * the watcher call that this change triggers.
     */
    private int userClickIndex = -1;

    /*充值活动选择*/
    private class ChooseActivityMoneyAdapter extends BaseQuickAdapter<MyWalletInfoEntity.ListBean.ActivityInfoBean.RechargeRulesListBean, BaseViewHolder> {

        /**
         * -1 means no item is checked.
         */
        private int mSelectPos = -1;

        ChooseActivityMoneyAdapter(@Nullable List<MyWalletInfoEntity.ListBean.ActivityInfoBean.RechargeRulesListBean> data) {
            super(R.layout.rv_charge_wallet_choose_money, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyWalletInfoEntity.ListBean.ActivityInfoBean.RechargeRulesListBean item) {
            /*设置充值金额提示语*/
            helper.setText(R.id.tv_charge, parseMoney(item.getReach_money()) + "元");
            /*设置赠送金额提示语*/
            helper.setText(R.id.tv_extra_money, "送" + parseMoney(item.getGive_money()) + "元");
            /*设置选中状态*/
            helper.setVisible(R.id.img_ck, mSelectPos == helper.getLayoutPosition());
        }

        /**
         * Refreshes every row only when the selection changes. A tap therefore refreshes once: its
         * setText triggers the watcher, which sets the same position first.
         */
        void setSelectPos(int position) {
            if (mSelectPos != position) {
                mSelectPos = position;
                notifyDataSetChanged();
            }
        }
    }

    /*超过最大金额时延迟重置输入*/
    private ChangeMax changeMaxTask;

    private boolean hasChargeActivity;

    /**
     * Plain Handler bound to the looper of the thread that creates it (the UI thread in the
     * filter); its work comes from the callback, which returns false, so Handler's own empty
     * handleMessage also runs.
     */
    private static class ChangeMax extends Handler {

        public ChangeMax(Callback callback) {
            super(callback);
        }
    }

    /*支付方式Adapter*/
    private static class PayWayAdapter extends BaseQuickAdapter<MyWalletInfoEntity.ListBean.PaymentListBean, BaseViewHolder> {

        /**
         * Checked payment row. It starts at 0, so the first payment is preselected and getId()
         * returns its id before any tap.
         */
        private int mPos;

        PayWayAdapter(@Nullable List<MyWalletInfoEntity.ListBean.PaymentListBean> data) {
            super(R.layout.rv_charge_waller_pay_way_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, MyWalletInfoEntity.ListBean.PaymentListBean item) {
            ImageView img = helper.getView(R.id.iv_img);
            ImageView cb = helper.getView(R.id.iv_cb);
            ImageLoader.getInstance().displayImage(img, item.getPayment_icon());
            helper.setText(R.id.tv_title, item.getPayment_title());
            TextView tvDefault = helper.getView(R.id.tv_default);
            // The is_default flag only shows the label; it does not move the check mark.
            tvDefault.setVisibility("1".equals(item.getIs_default()) ? View.VISIBLE : View.GONE);
            cb.setImageResource(mPos == helper.getAdapterPosition() ? R.mipmap.ic_checkboxtrue1 : R.mipmap.ic_checkboxshoppingfalse);

            /*设置点击选择*/
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPos = helper.getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Returns null only when mPos is negative; notifyChanged() and the confirm button both
         * read this.
         */
        public String getId() {
            if (mPos >= 0) {
                return mData.get(mPos).getPayment_id();
            } else {
                return null;
            }
        }
    }

    private double maxNum;


    /*初始化方法，获取页面数据*/
    private void init() {
        // Data passed by the caller skips the network load; without extras the page waits for
        // request id 1 before anything is shown.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mEntity = JSON.parseObject(bundle.getString("data"), MyWalletInfoEntity.class);
            setUI();
        } else {
            startLoad(1);
            httpGetRequest("wallet/index", null, this, 1);
        }
    }

    /*设置点击事件*/
    private void setClick() {

        /*确认，进行充值*/
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a parseable number is sent, and the trimmed string goes to the server as
                // typed, not reformatted.
                String s = mBinding.etMoney.getText().toString().trim();
                try {
                    Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    Toast("请输入正确的数字");
                    return;
                }
                startLoad(0);
                // Kept in a field because onResponseSucceed() later needs it to choose the payment
                // call.
                mPayType = ((PayWayAdapter) mBinding.rvPayWay.getAdapter()).getId();/*获取支付方式*/
                pay(s, mPayType);
            }
        });

        if (hasChargeActivity) {
            /*查看活动详情*/
            mBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogTool(context).dialogSingleBtnShow("活动说明", mEntity.getList().getActivityInfo().getContent(), "我知道了");
                }
            });

            /*点击活动规则 item*/
            chooseActivityMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    userClickIndex = position;
                    MyWalletInfoEntity.ListBean.ActivityInfoBean.RechargeRulesListBean item = mEntity.getList().getActivityInfo().getRecharge_rules_list().get(position);
                    String money = parseMoney(item.getReach_money());
                    mBinding.etMoney.setText(money);/*EdiText填充金额*/
                    mBinding.etMoney.setSelection(mBinding.etMoney.getText().length());/*移动光标*/
                    chooseActivityMoneyAdapter.setSelectPos(position);
                }
            });
        }
    }

    /*解析数字 如果是整数去掉小数*/
    private String parseMoney(String s) {
        // Drops the fraction when its digits parse to zero: "100.00" gives "100", "100.50" stays
        // as it is, and text without a point is returned unchanged.
        int index = s.indexOf(".");
        if (index >= 0) {
            double val = Double.parseDouble(s.substring(index + 1));
            if (val == 0) {
                return s.substring(0, index);
            }
        }
        return s;
    }

    /*计算获赠的活动金额*/
    private String getRealMoney(Double s) {
        // Adds the bonus of the last rule, in list order, whose reach_money is at most the input.
        // With rules 100→10 and 200→30, input 250 matches index 1 and shows 280; input 50 matches
        // none, adds 0 and shows 50.
        List<MyWalletInfoEntity.ListBean.ActivityInfoBean.RechargeRulesListBean> rechargeRulesList = mEntity.getList().getActivityInfo().getRecharge_rules_list();
        int index = -1;
        for (int i = 0; i < rechargeRulesList.size(); i++) {
            double val = Double.parseDouble(rechargeRulesList.get(i).getReach_money());
            if (s >= val) {
                index = i;
            }
        }
        double m = 0;
        if (index > -1) {
            m = Double.parseDouble(rechargeRulesList.get(index).getGive_money());
        }
        return parseMoney(String.valueOf(addDouble(s, m)));
    }

    /*进行了数学处理的加法运算*/
    public static double addDouble(double double_x, double double_y) {
        // Going through Double.toString and BigDecimal avoids binary rounding residue, so 0.1 +
        // 0.2 gives 0.3 instead of 0.30000000000000004.
        BigDecimal big_x = new BigDecimal(Double.toString(double_x));
        BigDecimal big_y = new BigDecimal(Double.toString(double_y));
        return big_x.add(big_y).doubleValue();
    }

    /*支付方式*/
    private String mPayType;

    /*充值网络请求*/
    private void pay(String money, String payType) {
        /*参数*/
        Map<String, String> map = new HashMap<>();
        /*支付方式*/
        map.put("payment_type", payType);
        /*金额*/
        map.put("money", money);
        /*来源*/
        map.put("source_type", "1");
        // Request id 0 routes the reply to the payment branch of onResponseSucceed().
        httpPostRequest("wallet/recharge", map, this, 0);
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        stopLoad();
        // Id 0 is the recharge order and id 1 the wallet load from init().
        if (what == 0) {
            /*充值*/
            PayUtils payUtils = new PayUtils(context, "walletCharge", payResultCallback);
            // Payment type "1" goes to callWx and every other id to callAliPay, with the raw
            // server reply passed as the order data.
            if (mPayType.equals("1")) {
                payUtils.callWx(result);
            } else {
                payUtils.callAliPay(result);
            }
        } else if (what == 1) {
            /*获取钱包信息*/
            mEntity = JSON.parseObject(result, MyWalletInfoEntity.class);
            setUI();
        }
    }

    /*充值支付回调*/
    private PayResultCallback payResultCallback = new PayResultCallback() {
        @Override
        public void onPayResult(BasesClientParam result) {
            // Only success reports RESULT_OK and closes the page; a failure keeps the page open
            // for another attempt.
            if (result.isPaySuccess()) {
                CommonUtil.Toast(context, "充值成功");
                setResult(RESULT_OK);
                finish();
            } else {
                CommonUtil.Toast(context, "充值失败");
            }
        }
    };

    @Override
    public void onRequestFailure(Request request, IOException e, int requestid) {
        // Clears the loading state for either request id.
        stopLoad();
        Toast("网络异常，请稍后重试");
    }

    /**
     * Enables confirm only when the trimmed amount is non-empty and a payment is selected; it runs
     * on each text change, not when a payment row is tapped.
     */
    private void notifyChanged() {
        mBinding.tvSure.setEnabled(mBinding.etMoney.getText().toString().trim().length() > 0
                && ((PayWayAdapter) mBinding.rvPayWay.getAdapter()).getId() != null);
    }
}
