/*
 * Runs a two-step phone sign-in. getCode posts the number to sendCode with request code 0, and
 * login posts the number and code with request code 1. Both replies arrive in onResponseSucceed,
 * which branches on that request code. A successful send starts a 60-second countdown on the
 * get-code label, driven by a Handler that onDestroy clears.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityLoginBinding;
import org.dalvonia.appcoremodule.utils.LoginUser;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone sign-in with a verification code. With a "data" extra (type "bind") the phone is bound to
 * that WeChat user. A phone that has no account yet goes on to InputInviteCodeActivity with the
 * phone, the code and the WeChat data.
 */
public class ActivityLogin extends BaseActivity implements HttpCallback {

    private ActivityLoginBinding mBinding;
    private final Handler mHandler = new Handler();
    /**
     * Seconds left before the code can be requested again; 0 makes the label clickable.
     */
    private int mWaitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    /**
     * Checks the number locally first, so an invalid entry sends no request.
     */
    public void getCode(View view) {
        if (!CommonUtil.isPhone(mBinding.etPhone.getText().toString())) {
            Toast(getString(R.string.tips_input_phone_tips_error));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mBinding.etPhone.getText().toString());
        httpPostRequest("sendCode", map, this, 0);
    }

    public void login(View view) {
        String mobile = mBinding.etPhone.getText().toString();
        if (!CommonUtil.isPhone(mobile)) {
            Toast(getString(R.string.tips_input_phone_tips_error));
            return;
        }
        if (mBinding.etCode.getText().length() == 0) {
            Toast(getString(R.string.tips_input_code));
            return;
        }
        String data = getIntent().getStringExtra("data");
        Map<String, String> map = new HashMap<>();
        // With the data extra present, datas, type wx and source android are added, and the
        // request goes to wx_login instead of login.
        if (data != null) {
            map.put("datas", data);
            map.put("type", "wx");
            map.put("source", "android");
        }
        map.put("username", mobile);
        map.put("captcha", mBinding.etCode.getText().toString());
        startLoad(1);
        httpPostRequest(data == null ? "login" : "wx_login", map, this, 1);
    }

    private void countDown() {
        // Example: with mWaitTime at 60 the label shows 60s and cannot be clicked, then the
        // post-decrement leaves 59 and schedules the next tick a second later. At 0 the label
        // shows the get-code text and is clickable again, and 0-- > 0 fails, ending with mWaitTime
        // at -1.
        mBinding.tvGetCode.setClickable(mWaitTime == 0);
        mBinding.tvGetCode.setText(mWaitTime == 0 ? getString(R.string.get_verify_code) : mWaitTime + "s");
        if (mWaitTime-- > 0) {
            mHandler.postDelayed(this::countDown, 1000);
        }
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            if (requestCode == 0) {
                // Only code 40000 starts the countdown; the hint is shown for every reply to
                // request 0.
                if (json.optString("code").equals("40000")) {
                    mWaitTime = 60;
                    countDown();
                }
                Toast(json.optString("hint"));
            } else if (json.optJSONObject("list") != null && "60003".equals(json.getJSONObject("list").optString("code"))) {
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mBinding.etPhone.getText().toString());
                bundle.putString("code", mBinding.etCode.getText().toString());
                bundle.putString("data", getIntent().getStringExtra("data"));
                startActivity(InputInviteCodeActivity.class, bundle);
            } else {
                new LoginUser(context).initLoginInfo(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so countDown cannot touch the binding after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
