/*
 * Shows the wallet balance and any recharge promotion, and links to recharge and transaction
 * details. onCreate sets up the toolbar and a balance-tip dialog, then requests wallet/index. The
 * response is parsed into mEntity and setUI fills the balance, shows the promotion text only when
 * recharge rules exist, and wires the two buttons. Recharge passes the whole entity as JSON to
 * ChargeWalletActivity for a result, and RESULT_OK reloads the wallet.
 */
package org.dalvonia.appextramodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.databinding.ActivityMywalletBinding;
import org.dalvonia.appextramodule.entity.MyWalletInfoEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;

@Route("ACTIVITY_MY_WALLET")
public class ActivityMyWallet extends BaseActivity implements HttpCallback {

    private ActivityMywalletBinding mBinding = null;
    /**
     * Null until the first response, so setUI and the recharge click rely on a load having
     * finished.
     */
    private MyWalletInfoEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mywallet);
        initView();
        initViewData();
    }

    private void initView() {
        initToolBar(mBinding.toolbar,getString(R.string.title_mywallet));

        mBinding.imageBalanceTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogTool(context).dialogSingleBtnShow("余额不能提现， 只能用于商城的商品或者服务购买。","我知道了");
            }
        });

    }

    private void initViewData() {
        startLoad(1);
        // Request id 1 is passed, but the callbacks here ignore it.
        httpGetRequest("wallet/index", null, this, 1);
    }

    private void setUI() {
        mBinding.tvMoney.setText(mEntity.getList().getBalance());
        // The promotion line shows only when at least one recharge rule exists, e.g. zero rules
        // hide it.
        if (mEntity.getList().getActivityInfo().getRecharge_rules_list().size() > 0) {
            mBinding.tvActivityGiveMoney.setVisibility(View.VISIBLE);
            mBinding.tvActivityGiveMoney.setText(mEntity.getList().getActivityInfo().getRule());
        } else {
            mBinding.tvActivityGiveMoney.setVisibility(View.GONE);
        }


        // Listeners are attached again on every reload, which replaces the earlier ones.
        mBinding.relCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The recharge screen receives the full wallet data as one JSON string under
                // "data".
                bundle.putString("data", JSON.toJSONString(mEntity));
                startActivityForResult(ChargeWalletActivity.class, bundle, 1);
            }
        });

        mBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startActivity(context, WalletDetailActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the balance and shows the recharge toast; only request code 1 is
        // started from this screen.
        if (resultCode == RESULT_OK) {
            initViewData();
            Toast("充值成功");
        }
    }

    @Override
    public void onResponseSucceed(String response, int id) {
        stopLoad();
        // The body is mapped straight onto the entity without checking any response code.
        mEntity = JSON.parseObject(response, MyWalletInfoEntity.class);
        setUI();
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
    }
}
