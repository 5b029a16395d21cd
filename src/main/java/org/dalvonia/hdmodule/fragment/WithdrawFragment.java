/*
 * Runs a withdrawal form for one payout channel, picked by the "pos" argument. On lazy init it
 * installs input watchers that enable the submit button, then loads withdraw info (request code
 * 0). setData uses that info to fill the form and attach click handlers. Submitting posts the
 * amount (code 2), and tapping authorize opens ThirdLoginActivity for a result whose data is
 * posted (code 1). Every reply goes to onResponseSucceed and is handled by request code. startLoad
 * and stopLoad bracket each request.
 */
package org.dalvonia.hdmodule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.FragmentWithdrawBinding;
import org.dalvonia.hdmodule.entity.WithdrawInfoEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.DecimalInputTextWatcher;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.utilslibrary.other.TextLengthFilter;
import org.dalvonia.utilslibrary.other.ThirdLoginActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawFragment extends BaseLazyFragment implements HttpCallback {

    private FragmentWithdrawBinding mBinding;
    //pos为0是微信 为1是支付宝
    private int pos;
    private WithdrawInfoEntity mEntity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw, container, false);
        return mBinding.getRoot();
    }

    /**
     * Does nothing until withdraw info has loaded; after that it opens a web page at the URL the
     * server supplied.
     */
    public void help() {
        if (mEntity == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("url", mEntity.getList().getUrl());
        CommonUtil.startActivity(context, ActivityWeb.class, bundle);
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // The watchers are installed before the request, so they already react when setData later
        // writes the prefilled account and name.
        initView();
        requestData();
    }

    private void initView() {
        mBinding.tvAll.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mBinding.tvAll.getPaint().setAntiAlias(true);//抗锯齿
        pos = getArguments().getInt("pos");
        mBinding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For channel 0 only an amount is needed. For channel 1 a non-empty amount enables
                // submit only if the account and true name are also non-blank, and an empty amount
                // disables it.
                if (pos == 0) {
                    mBinding.tvSubmit.setEnabled(s.length() != 0);
                } else {
                    if (s.length() != 0) {
                        if (mBinding.etAccount.getText().toString().trim().length() > 0) {
                            if (mBinding.etTrueName.getText().toString().trim().length() > 0) {
                                if (mBinding.etMoney.length() > 0)
                                    mBinding.tvSubmit.setEnabled(true);
                            }
                        }
                    } else {
                        mBinding.tvSubmit.setEnabled(false);
                    }
                }
            }
        });
        // Listeners run in the order they were added, so the enable watcher above sees each edit
        // before this decimal watcher does.
        mBinding.etMoney.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etMoney, 100, 2));
        // Limits the true name to 10 characters; TextLengthFilter is given the message to show
        // when the limit is hit.
        mBinding.etTrueName.setFilters(new InputFilter[]{new TextLengthFilter(context, "最多输入10个字符哦～", 10)});
        mBinding.etTrueName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank name disables submit; otherwise all three fields must be non-empty
                // before it is enabled.
                if (s.toString().trim().length() == 0) {
                    mBinding.tvSubmit.setEnabled(false);
                } else {
                    if (mBinding.etAccount.getText().toString().trim().length() > 0) {
                        if (mBinding.etTrueName.getText().toString().trim().length() > 0) {
                            if (mBinding.etMoney.length() > 0)
                                mBinding.tvSubmit.setEnabled(true);
                        }
                    }
                }
            }
        });
        mBinding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The account field follows the same rule as the name: blank disables, and all
                // three filled enables.
                if (s.toString().trim().length() == 0) {
                    mBinding.tvSubmit.setEnabled(false);
                } else {
                    if (mBinding.etAccount.getText().toString().trim().length() > 0) {
                        if (mBinding.etTrueName.getText().toString().trim().length() > 0) {
                            if (mBinding.etMoney.length() > 0)
                                mBinding.tvSubmit.setEnabled(true);
                        }
                    }
                }
            }
        });

    }

    public void submit() {
        String money = mBinding.etMoney.getText().toString();
        // The amount must be present and parse above zero; for example, "0.00" parses to 0 and is
        // rejected before any request starts.
        if (money.length() == 0) {
            Toast("请输入提现金额");
            return;
        } else if (Double.parseDouble(money) <= 0) {
            Toast("请输入大于0的金额");
            return;
        }
        startLoad(0);
        Map<String, String> map = new HashMap<>();
        map.put("commission", money);
        // Channel 0 is sent as withdrawal_type "1" and any other pos as "2"; the account and true
        // name are added only for channel 1.
        map.put("withdrawal_type", (pos == 0) ? "1" : "2");
        if (pos == 1) {
            map.put("account", mBinding.etAccount.getText().toString().trim());
            map.put("truename", mBinding.etTrueName.getText().toString().trim());
        }
        // With request code 2, a reply whose code is "40000" closes the host activity.
        httpPostRequest(HApi.POST_WITHDRAW, map, this, 2);
    }

    private void requestData() {
        startLoad(0);
        // Request code 0 takes no parameters; its reply is parsed into mEntity and shown by
        // setData.
        httpGetRequest("commission/withdraw", null, this, 0);
    }


    private void setData() {
        // The authorize button is shown only on channel 0 and only when wxInfo is "1".
        if (mEntity.getList().getWx().getWxInfo().equals("1") && pos == 0)
            mBinding.tvAuthorize.setVisibility(View.VISIBLE);
        else mBinding.tvAuthorize.setVisibility(View.GONE);
        String desc;
        if (pos == 0) {
            mBinding.llAlipay.setVisibility(View.GONE);
            desc = mEntity.getList().getWx().getDescription();
        } else {
            mBinding.llAlipay.setVisibility(View.VISIBLE);
            desc = mEntity.getList().getAlipay().getDescription();
            mBinding.etTrueName.setText(mEntity.getList().getAlipay().getTruename());
            mBinding.etAccount.setText(mEntity.getList().getAlipay().getAccount());
        }
        // An empty description hides both the text and its divider line.
        if (desc.length() == 0) {
            mBinding.tvDesc.setVisibility(View.GONE);
            mBinding.descLine.setVisibility(View.GONE);
        } else mBinding.tvDesc.setText(desc);

        // The click handlers are attached only here, after mEntity is set, so "all" and submit
        // cannot act before withdraw info exists.
        mBinding.tvAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader started here is stopped in onActivityResult if authorization is
                // cancelled, or by the authorize reply.
                startLoad(0);
                startActivityForResult(new Intent(context, ThirdLoginActivity.class), 1);
            }
        });
        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mBinding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etMoney.setText(mEntity.getList().getCommission());
            }
        });
        // The hint shows the same maximum that "all" fills in.
        mBinding.etMoney.setHint("本次最多可提现" + mEntity.getList().getCommission() + "元");
    }

    private void authorizeWx(String data) {
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        httpPostRequest("commission/authorize", map, this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 matches the authorize launch; a RESULT_OK result posts its "data" extra, and
        // any other result only stops the loader.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            authorizeWx(data.getStringExtra("data"));

        } else if (requestCode == 1) {
            stopLoad();
        }
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        if (requestCode == 0) {
            stopLoad();
            mEntity = JSON.parseObject(response, WithdrawInfoEntity.class);
            setData();
        }
        // Replies 1 and 2 always show the server's "hint". Only code "40000" hides the authorize
        // button (reply 1) or finishes the activity (reply 2). A JSONException is only printed,
        // because the loader has already stopped.
        if (requestCode == 1 || requestCode == 2) {
            stopLoad();
            try {
                JSONObject object = new JSONObject(response);
                Toast(object.getString("hint"));
                if (object.getString("code").equals("40000")) {
                    if (requestCode == 1) mBinding.tvAuthorize.setVisibility(View.GONE);
                    else getActivity().finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Request code 10087 is not sent by this fragment; its reply body is passed unchanged to
        // authorizeWx as the authorization data.
        if (requestCode == 10087) {
            authorizeWx(response);
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Every failure, whatever its request code, only stops the loader.
        stopLoad();
    }
}
