/*
 * Collects a bank, an account number, a holder name and a bank address, then posts them as an
 * account-write request. A separate button requests an SMS verification code for the phone number
 * kept in preferences. The bank comes back from ActivitySelectOpenAccount through
 * onActivityResult, which fills mBankCard and mBankId. Both requests share one HttpCallback and
 * are told apart by request id: 0 is the save and 1 is the code request. The code button starts a
 * 60-second countdown, which setBtnPhone resets early when the code request fails or replies with
 * a code other than "40000".
 */
package org.dalvonia.merchantmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityAddBankCardBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddBankcard extends BaseActivity implements HttpCallback{

    private ActivityAddBankCardBinding mBinding = null;
    /**
     * Bank name returned by the selection screen. It is empty until a bank is picked, and
     * setAddData refuses to submit while it is empty.
     */
    private String mBankCard = "";
    /**
     * Bank id from the same result, sent as bank_id. It stays 0 until a bank is picked.
     */
    private int mBankId;
    /**
     * A new timer is created on each code-button tap. It is cancelled in setBtnPhone and in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_card);
        initToolBar(mBinding.toolbar,getString(R.string.title_add_acount));

        initClick();
    }

    /**
     * 点击事件
     */
    private void initClick() {
        //银行
        mBinding.rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is the one onActivityResult checks before it reads the chosen
                // bank.
                startActivityForResult(ActivitySelectOpenAccount.class, 0);
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.isFastClick() returns true the tap is ignored, so a quick repeat
                // does not submit twice.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                setAddData();
            }
        });
        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts down 60 s in 1 s ticks. Integer division truncates the label, so 42500 ms
                // left shows "42".
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        mBinding.btnCode.setText(l / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
                        mBinding.btnCode.setEnabled(true);
                    }
                };
                countDownTimer.start();
                // The button stays disabled until onFinish or setBtnPhone enables it again, so no
                // second code can be requested during the countdown.
                mBinding.btnCode.setEnabled(false);
                startLoad(1);
                initDataPhone();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void initDataPhone() {
        Map<String, String> params = new HashMap<>();
        // The phone number is read from the "mphone" preference, not from a field on this screen.
        params.put("username", LSharePreference.getInstance(context).getString("mphone"));
        // Request id 1 sends the reply to the verification-code branches of the two callbacks.
        httpPostRequest("sms_verify/", params, this,1);
    }

    /**
     * 校验输入后提交
     */
    private void setAddData() {
        // The checks run in this order, and the first missing value shows its toast and stops the
        // submit.
        if (mBankCard.equals("")) {
            Toast(context.getString(R.string.tips_input_bank));
            return;
        }
        if (CommonUtil.isEmpty(mBinding.etAccount.getText().toString())) {
            Toast(context.getString(R.string.tips_input_card));
            return;
        }
        if (CommonUtil.isEmpty(mBinding.etName.getText().toString())) {
            Toast(context.getString(R.string.tips_input_name));
            return;
        }
        if (CommonUtil.isEmpty(mBinding.etBankAddress.getText().toString())) {
            Toast(context.getString(R.string.tips_input_bank_address));
            return;
        }
        initData();
    }

    private void initData() {
        startLoad(1);
        Map<String,String> params = new HashMap<>();
        // Type "2" and an empty id are fixed values on every save from this screen.
        params.put("type","2");
        params.put("account",mBinding.etAccount.getText().toString());
        params.put("truename",mBinding.etName.getText().toString());
        params.put("bank_id",mBankId+"");
        params.put("id","");
        params.put("bank_address",mBinding.etBankAddress.getText().toString());
        // Request id 0 routes the reply to the save branch of onResponseSucceed.
        httpPostRequest("commission/account_write",params,this,0);
    }

    /**
     * 恢复验证码按钮
     */
    private void setBtnPhone() {
        // Cancelling the timer here stops a later onFinish from running on top of this reset.
        mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
        countDownTimer.cancel();
        mBinding.btnCode.setEnabled(true);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestId) {
        stopLoad();
        // Only the code request has a button to restore. A failed save just stops loading and
        // shows the error.
        if (requestId == 1) {
            setBtnPhone();
        }
        // The error text is shown only when the exception carries a message.
        if (e != null && e.getMessage() != null) {
            Toast(e.getMessage());
        }
    }

    @Override
    public void onResponseSucceed(String result, int requestId) {
        stopLoad();
        if (requestId == 0){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // On "40000" the hint is shown and the screen closes. Any other code shows the
                // hint and keeps the form open so it can be edited.
                if (jsonObject.optString("code").equals("40000")){
                    Toast(jsonObject.optString("hint").toString());
                    finish();
                }else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (requestId == 1){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // On "40000" the countdown keeps running. Any other code resets the button at once
                // so the user can try again.
                if (jsonObject.optString("code").equals("40000")){
                    Toast(jsonObject.optString("hint").toString());
                }else {
                    setBtnPhone();
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the selection screen returned nothing, so the current bank stays as
        // it is.
        if (requestCode == 0 && data != null) {
            Bundle bundle = data.getBundleExtra("bank");
            // Name and id are read from the "bank" bundle extra under the keys "bankname" and
            // "bankid".
            String bankcard = bundle.getString("bankname");
            int bankid = bundle.getInt("bankid");
            mBinding.tvBackName.setText(bankcard);
            mBankCard = bankcard;
            mBankId = bankid;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if the code button was never tapped. Cancelling it stops ticks from
        // writing to the button after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mBankCard = "";
    }
}
