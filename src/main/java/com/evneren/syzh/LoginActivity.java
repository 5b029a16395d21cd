/*
 * Signs the user in by phone and password, or by an id returned from another activity, then opens
 * HomeActivity. Tapping the verify-code text checks the phone number and starts a once-per-second
 * countdown that locks the text for 60 seconds. Both sign-in paths post to the server with this
 * activity as callback. onResponseSucceed handles every request id the same way: on code "100" it
 * stores the token, marks the user logged in and passes the returned url on. mTimer is shared with
 * onDestroy so a running countdown stops with the activity.
 */
package com.evneren.syzh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fyp.routeannotation.Route;
import com.evneren.syzh.databinding.ActivityLoginSyzhBinding;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

@Route("LOGIN_ACTIVITY")
public class LoginActivity extends BaseActivity implements HttpCallback {

    /**
     * Seconds left on the countdown, read and lowered only on the UI thread.
     */
    private int mVerifyCodeWaitTime;
    /**
     * The latest countdown timer, which onDestroy cancels.
     */
    private Timer mTimer;
    private ActivityLoginSyzhBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_syzh);

        initClick();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks that would otherwise touch views of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void initClick() {
        mBinding.btnPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postLogin();
            }
        });

        mBinding.tvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed phone check leaves the text clickable and starts no countdown.
                if (!CommonUtil.isPhone(mBinding.etPhone.getText().toString())) {
                    Toast(getString(R.string.tips_input_phone_tips_error));
                    return;
                }
                // The text stays unclickable until the countdown reaches 0, so a second tap cannot
                // start another timer mid-countdown.
                v.setClickable(false);
                verifyCountDown();
                mBinding.etPwd.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mBinding.etPwd, 0);
            }
        });
    }

    private void verifyCountDown() {
        // The first tick fires at once and shows 60s, and each tick lowers the count afterwards.
        // So the tick at 1 second shows 59s, and the tick at 60 seconds sees 0 and restores the
        // text.
        mVerifyCodeWaitTime = 60;
        final Timer timer = new Timer();
        mTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Views may only change on the UI thread, so each tick hands its work over there.
                runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {
                        if (0 == mVerifyCodeWaitTime) {
                            mBinding.tvGetVerifyCode.setClickable(true);
                            mBinding.tvGetVerifyCode.setText(getString(R.string.get_verify_code));

                            mBinding.tvGetVerifyCode.setBackground(getDrawable(R.drawable.bg_app_red_small_radius_stroke));
                            mBinding.tvGetVerifyCode.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));

                            // This cancel belongs to the enclosing TimerTask; timer.cancel then
                            // ends the Timer as well.
                            cancel();
                            timer.cancel();
                        } else {
                            mBinding.tvGetVerifyCode.setText(mVerifyCodeWaitTime + "s后重发");

                            mBinding.tvGetVerifyCode.setBackground(getDrawable(R.drawable.bg_app_d8d8d8_small_radius_stroke));
                            mBinding.tvGetVerifyCode.setTextColor(ContextCompat.getColor(context, R.color.app_text_color_999999));

                            mVerifyCodeWaitTime--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void postLogin() {
        Map<String, String> params = new ArrayMap<>();
        params.put("username", mBinding.etPhone.getText().toString().trim());
        params.put("password", mBinding.etPwd.getText().toString().trim());
        // Uses request id 2; the reply arrives in onResponseSucceed.
        httpPostRequest("list/app/login", params, this, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 1, the "data" extra holds JSON whose "unionid" is exchanged for a
        // token. A result other than RESULT_OK only calls stopLoad.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String wechat = data.getStringExtra("data");
                try {
                    JSONObject jsonObject = new JSONObject(wechat);
                    String unid = jsonObject.optString("unionid");

                    setLoginData(unid);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Logger.e("微信--->" + wechat);
            } else {
                stopLoad();
            }
        }
    }

    private void setLoginData(String unionid) {

        Map<String, String> params = new ArrayMap<>();
        params.put("unionid", unionid);
        // Uses request id 0 and is answered by the same onResponseSucceed as the password login.
        httpPostRequest("list/app/getUserToken", params, this, 0);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int request_id) {
        stopLoad();
        Toast("网络请求失败");
    }

    @Override
    public void onResponseSucceed(String response, int request_id) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only code "100" counts as success; otherwise the server's "data" field is shown as
            // the message.
            if ("100".equals(jsonObject.optString("code"))) {

                JSONObject data = jsonObject.optJSONObject("data");

                // The token is stored before Login marks the session, and HomeActivity receives
                // the server url unchanged.
                UserUtil.setToken(context, data.optString("userToken"));
                UserUtil.Login(context);

                Bundle bundle = new Bundle();
                bundle.putString("url", data.optString("url"));
                startActivity(HomeActivity.class, bundle);
                finish();
            } else {
                Toast(jsonObject.optString("data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast("登录失败");
        }
    }
}
