package org.dalvonia.merchantmodule.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityMineSelectOpenAccountBinding;
import org.dalvonia.merchantmodule.entity.WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the bank of a new withdrawal card. The chosen bank goes back to ActivityAddBankcard in the
 * "bank" bundle, as "bankname" and the int "bankid".
 */
public class ActivitySelectOpenAccount extends BaseActivity implements HttpCallback {
    private ActivityMineSelectOpenAccountBinding mBinding = null;
    private BaseQuickAdapter<BankListBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_select_open_account);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_open_account));
        mAdapter = new BaseQuickAdapter<BankListBean, BaseViewHolder>(R.layout.rv_bank_list_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, BankListBean item) {
                helper.setText(R.id.tv_name, item.getTitle());
                LoadImage((ImageView) helper.getView(R.id.iv_image), item.getImg());
                helper.getView(R.id.iv_item).setVisibility(View.GONE);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankListBean bank = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("bankname", bank.getTitle());
                bundle.putInt("bankid", Integer.parseInt(bank.getId()));
                Bundle result = new Bundle();
                result.putBundle("bank", bundle);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerview.setAdapter(mAdapter);
        httpGetRequest("commission/bank_list", null, this, 0);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.optString("code").equals("40000")) {
                mAdapter.setNewData(JSON.parseArray(object.getJSONArray("list").toString(), BankListBean.class));
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }
}
