/*
 * Runs the steps after login. initLoginInfo parses the login reply and, on success, marks the user
 * logged in, stores the token, push alias and grade, then sends a "start" GET with this object as
 * the callback. That reply arrives in onResponseSucceed, which saves the start settings through
 * saveLocalData, shows the hint kept from login, opens the main home screen and finishes the
 * calling Activity. loginHint carries state between the two replies and is only set by
 * initLoginInfo.
 */
package org.dalvonia.appcoremodule.utils;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.appcoremodule.activity.ActivityMainHome;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginUser implements HttpCallback {

    private Context mContext;
    /**
     * Hint text from a successful login reply, shown only after the start data has been saved.
     */
    private String loginHint;

    public LoginUser(Context context) {
        this.mContext = context;
    }

    @Override
    public void onRequestFailure(Request request, IOException e,int requestCode) {

    }

    /**
     * 请求数据成功
     * @param data
     */
    @Override
    public void onResponseSucceed(String data,int requestCode) {
        initSaveData(data);
    }
    /**
     * 登录成功 发送启动页请求 保存所有 start 信息
     */
    private void initAppData() {
        // The request has no parameters and uses this object as the callback, so its reply lands
        // in onResponseSucceed, which does not check requestCode.
        HttpFactory.createHttpRequest().getRequest("start",null,this);
    }
    public void initLoginInfo(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // getString throws JSONException when "code" is missing, and the catch below only logs
            // it. Any code other than "40000" shows the reply's hint as a toast and stops.
            if(json.getString("code").equals("40000")){
                loginHint = json.optString("hint");
                JSONObject list = json.getJSONObject("list");
                LSharePreference.getInstance(mContext).setBoolean("login",true);
                UserUtil.setToken(mContext,list.optString("token"));
                // The alias is set with sequence 0. Because getString is used, a missing jpush_id
                // jumps to the catch with the login flag and token already saved and no start
                // request sent.
                JPushInterface.setAlias(mContext, 0, list.getString("jpush_id"));
                LSharePreference.getInstance(mContext).setStringSync("SHOP_KEEPER_IDENTIFY",list.getString("grade_id"));
                initAppData();
            }else{
                CommonUtil.Toast(mContext,json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动页数据保存
     * @param s
     */
    private void initSaveData(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // Unlike getString in initLoginInfo, optString here means a reply without "code" just
            // fails this check instead of throwing.
            if(json.optString("code").equals("40000")){
                JSONObject list = json.getJSONObject("list");
                // The start_flag value that saveLocalData returns is not used on this path.
                saveLocalData(mContext,json,list);
                CommonUtil.Toast(mContext,loginHint);
                CommonUtil.startActivity(mContext,ActivityMainHome.class);
                // finish runs only when the context is an Activity; with any other Context the
                // home screen opens and nothing is closed.
                if (mContext instanceof Activity){
                    ((Activity)mContext).finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动页数据本地保存
     * @param list
     */
    public static int saveLocalData(Context context, JSONObject json, JSONObject list) throws JSONException {
        // Copies start-up settings from list into preferences. Keys read with getString must be
        // present, or JSONException stops the copy partway with the earlier keys already written.
        // The method returns start_flag parsed as an int, and Integer.parseInt throws
        // NumberFormatException if the value is not numeric.
        String phone = list.optString("company_phone");// 企业电话
        String indexType = list.optString("app_template");// 首页样式
        LSharePreference.getInstance(context).setString("entryAgreement", list.getString("entryAgreement"));// 入驻协议
        LSharePreference.getInstance(context).setString("userAgreement", list.getString("userAgreement"));// 用户协议
        LSharePreference.getInstance(context).setString("privacyPolicy", list.getString("privacyPolicy"));// 隐私协议
        LSharePreference.getInstance(context).setString("appDownPage", list.getString("appDownPage"));// 资源下载地址
        LSharePreference.getInstance(context).setString("company_phone", phone);// 企业电话
        LSharePreference.getInstance(context).setString("index_template", indexType);//模板
        LSharePreference.getInstance(context).setString("has_weixin",list.optString("isWeChat"));// 微信
        LSharePreference.getInstance(context).setString("register_agreement",list.optString("register_agreement"));// 注册协议
        LSharePreference.getInstance(context).setString("customer_service_phone",list.optString("customer_service_phone"));// 客服电话
        LSharePreference.getInstance(context).setString("home_event_data",list.optString("buyShareGive"));// 购买赠送阶主页弹出框
        LSharePreference.getInstance(context).setInt("is_visitor",list.optInt("isVisitor"));// 判断是否为游客
        // The grade comes from a separate top-level userInfo object, not from list. It replaces
        // any value initLoginInfo stored under the same key.
        JSONObject userInfo = json.getJSONObject("userInfo");
        LSharePreference.getInstance(context).setStringSync("SHOP_KEEPER_IDENTIFY",userInfo.getString("gradeId"));// 店主标识
        LSharePreference.getInstance(context).setStringSync("app_name",list.optString("title"));
        return Integer.parseInt(list.getString("start_flag"));
    }
}
