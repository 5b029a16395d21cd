/*
 * Login chooser registered with the router as "LOGIN_SELECT_ACTIVITY". It offers phone login,
 * WeChat login and links to the user agreement and privacy policy, plus a back button for
 * visitors. WeChat login starts ThirdLoginActivity for a result; on RESULT_OK the returned "data"
 * is kept in wxData and posted to "wx_login" with request code 0. The response either completes
 * login through LoginUser, sends the user to ActivityLogin to bind a phone number, or shows the
 * server's hint.
 */
package org.dalvonia.appcoremodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.utils.LoginUser;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.ThirdLoginActivity;
import org.json.JSONException;
import org.json.JSONObject;

@Route("LOGIN_SELECT_ACTIVITY")
public class LoginSelectActivity extends BaseActivity implements HttpCallback {

    /**
     * WeChat payload from ThirdLoginActivity, used both in the wx_login request and when handing
     * over to the bind screen.
     */
    String wxData= "";

    /**
     * Counts taps on the logo for the hidden test entry.
     */
    int jumpNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select);

        // The WeChat option keeps its layout state unless the stored "has_weixin" is "1".
        if(LSharePreference.getInstance(context).getString("has_weixin").equals("1")){
            //有微信登录
            findViewById(R.id.ll_wx_login).setVisibility(View.VISIBLE);
        }

        // A stored is_visitor of 1 shows the back button; any other value hides it.
        if (LSharePreference.getInstance(context).getInt("is_visitor") == 1){
            findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.iv_back).setVisibility(View.GONE);
        }

        // 连续点击logo 10次进入测试页面
        findViewById(R.id.img_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpNum++;
                // Only the tenth tap opens the test screen; later taps keep counting past 10 and
                // do nothing.
                if (jumpNum == 10){
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_TEST"));
                }

            }
        });
    }

    public void ivBack(View view) {
        Bundle bundle = new Bundle();
        // The home activity gets this screen's routed class name as "target".
        bundle.putString("target", RouteUtils.getInstance(context).getTargetClass("LOGIN_SELECT_ACTIVITY").getCanonicalName());
        CommonUtil.startActivity(context, ActivityMainHome.class, bundle);
        finish();
    }

    public void wxLogin(View view) {
        if (CommonUtil.isFastClick())return;

        // The loader started here is stopped in onActivityResult on a non-OK result, or in the
        // response callbacks after wx_login.
        startLoad(0);
        // Request code 1 routes the reply to the WeChat branch of onActivityResult.
        startActivityForResult(ThirdLoginActivity.class,1);
    }

    private void checkBindMobile() {
        Map<String,String > map = new HashMap<>();
        map.put("datas",wxData);
        map.put("type","wx");
        map.put("source","android");
        httpPostRequest("wx_login",map,this,0);
    }

    public void mobileLogin(View view) {
        if (CommonUtil.isFastClick())return;

        CommonUtil.startActivity(context,ActivityLogin.class);
    }

    public void jumpActivity(View view) {
        Bundle bundle = new Bundle();
        // The agreement and privacy URLs are read from preferences, so they follow whatever was
        // stored last.
        bundle.putString("url", LSharePreference.getInstance(context).getString("userAgreement"));
        CommonUtil.startActivity(context,ActivityWeb.class,bundle);
    }
    public void jumpActivity2(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", LSharePreference.getInstance(context).getString("privacyPolicy"));
        CommonUtil.startActivity(context,ActivityWeb.class,bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(requestCode==1){
            if(resultCode == RESULT_OK){
                // Only an OK result carries the WeChat data, and it moves straight on to the
                // server check.
                wxData = data.getStringExtra("data");
                checkBindMobile();
            }else{
                stopLoad();
            }
        }
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        if (requestCode == 1){
            new LoginUser(context).initLoginInfo(result);
        }
        if(requestCode == 0 ){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // "40000" completes the login. Otherwise the nested list.code decides: "60001"
                // opens phone binding with the WeChat data, "60002" shows nothing, and any other
                // code shows "hint".
                if(jsonObject.getString("code").equals("40000")){
                    new LoginUser(context).initLoginInfo(result);
                }else{
                    // getJSONObject and getString throw when a key is missing, which ends in the
                    // catch block and is only logged.
                    JSONObject list = jsonObject.getJSONObject("list");
                    String code = list.getString("code");
                    if(code.equals("60001")){
                        //需要去绑定手机号
                        Bundle bundle = new Bundle();
                        bundle.putString("type","bind");
                        bundle.putString("data",wxData);
                        CommonUtil.startActivity(context,ActivityLogin.class,bundle);
                    }else if(!code.equals("60002")){
                        Toast(jsonObject.getString("hint"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        // The exception's toString, its class name plus message, is shown to the user as it is.
        Toast(String.valueOf(e));
    }
}
