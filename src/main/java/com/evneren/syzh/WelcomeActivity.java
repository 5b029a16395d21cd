/*
 * Shows the user agreement first and, once it is accepted, asks the server for start-up data, then
 * routes to HomeActivity or LoginActivity. The response's "androidVersion" is stored for
 * HomeActivity's update check. For a logged-in user, the home url is built from "jumpUrl" plus the
 * stored token.
 */
package com.evneren.syzh;

import android.os.Bundle;

import com.evneren.library.user_protocol.ProtocolHandler;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity implements HttpCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        protocol();
    }

    /***************
     * 显示协议
     ***************/
    private void protocol() {
        // The start request begins only from onAgree. Both links carry appsign=1, like the home
        // url.
        new ProtocolHandler.Builder(this)
                .setAppName(getString(R.string.app_name))
                .setBtnColor(getResources().getColor(R.color.app_home_color))
                .setPrivacyLink(Constant.APP_BASE_URL + "priPolicy?appsign=1")
                .setProtocolLink(Constant.APP_BASE_URL + "userAgreement?appsign=1")
                .setLinkColor(getResources().getColor(R.color.app_home_color))
                .setListener(new ProtocolHandler.Params.Callback() {
                    @Override
                    public void onAgree() {
                        initData();
                    }
                })
                .send();
    }

    private void initData() {
        startLoad(1);

        // Request id 1 with no parameters; the loading indicator started above is stopped in both
        // callbacks.
        httpGetRequest("list/app/start", null, this, 1);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int request_id) {
        stopLoad();
        Toast("网络请求失败");
    }

    @Override
    public void onResponseSucceed(String response, int request_id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // On code "100" the version is saved before routing so that HomeActivity can compare
            // against it. Any other code shows "data" as the message and stays on this screen.
            if ("100".equals(jsonObject.optString("code"))) {
                JSONObject data = jsonObject.optJSONObject("data");

                LSharePreference.getInstance(context).setString("androidVersion", data.optString("androidVersion"));

                if (UserUtil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    // The token is appended with no separator, and HomeActivity later adds
                    // "&appsign=1" to this string.
                    bundle.putString("url", data.optString("jumpUrl") + UserUtil.getToken(context));
                    bundle.putString("androidUrl", data.optString("androidUrl"));
                    bundle.putString("androidVersion", data.optString("androidVersion"));
                    startActivity(HomeActivity.class, bundle);
                    finish();
                } else {
                    startActivity(LoginActivity.class);
                }

                finish();
            } else {
                Toast(jsonObject.optString("data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after both outcomes and after a parse error, since the catch does not return.
        stopLoad();
    }
}
