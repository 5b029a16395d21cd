/*
 * Shows a full-screen splash advertisement described by the JSON "data" extra, counts down once
 * per second and then leaves. The skip label, the back key and the countdown reaching zero all end
 * in judgeLogin, which opens the home or login screen. Tapping the image goes through judgeADJump,
 * which always opens ActivityMainHome with an optional routed target. initAdvertisement fills the
 * fields that the listeners and the countdown handler later read, and onDestroy drops any pending
 * ticks.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.fyp.routeapi.RouteUtils;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityAdvertisementBinding;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAdvertisement extends BaseActivity {
    private ActivityAdvertisementBinding mBinding = null;
    private String image;
    private int startTime;
    private String startUrl;
    private int isVisitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_advertisement);
        // Swiping back is turned off so the screen cannot be dismissed without going through the
        // navigation below.
        getSwipeBackLayout().setEnableGesture(false);
        initBundle();
    }

    private void initBundle() {
        // Expects the launching intent to carry extras with a "data" string holding an object with
        // a "list" object inside.
        initAdvertisement(getIntent().getExtras().getString("data"));
    }

    private void initAdvertisement(String data) {
        try {
            // Fields are read in order, so a missing key leaves every later field at its default:
            // image null, startTime 0, isVisitor 0.
            JSONObject advertisement = new JSONObject(data).getJSONObject("list");
            image = advertisement.getString("start_img");
            startTime = advertisement.getInt("start_time");
            startUrl  = advertisement.getString("start_url");
            isVisitor = advertisement.getInt("isVisitor");
        } catch (JSONException e) {
            e.printStackTrace();
            // startUrl is set to "" only when parsing failed before reaching it, so the contains
            // calls in judgeADJump get a non-null string.
            if (startUrl == null) {
                startUrl = "";
            }
        }
        // The welcome image doubles as placeholder while loading and as the fallback when loading
        // fails.
        ImageLoader.getInstance().displayImage(mBinding.image,image,new ImageConfig.Builder().error(R.mipmap.ic_welcome).placeholder(R.mipmap.ic_welcome).build());
        mBinding.tvTime.setText(startTime + "跳过");
        // The first tick comes one second after the starting value is shown, e.g. "5跳过" then
        // "4跳过".
        mCountDown.sendEmptyMessageDelayed(1, 1000);
        mBinding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when clicked, so it uses whatever initAdvertisement parsed.
                judgeLogin(isVisitor);
            }
        });
        mBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeADJump(startUrl);
            }
        });
    }

    private void judgeLogin(int isVisitor) {
        // 0 checks the stored login state, 1 goes straight home, and any other value only closes
        // the screen.
        if (isVisitor == 0) {
            if (UserUtil.getLogin(context)) {
                startActivity(ActivityMainHome.class);
            } else {
                startActivity(LoginSelectActivity.class);
            }
        } else if (isVisitor == 1) {
            startActivity(ActivityMainHome.class);
        }
        // Finishing in every branch keeps the ad off the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back acts like tapping the skip label, so it goes through the same routing.
        mBinding.tvTime.performClick();
    }

    @Override
    protected boolean translateStatusBar() {
        return true;
    }

    // Message 1 ticks the countdown once per second; message 2 skips the ad when it reaches zero.
    private Handler mCountDown = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean isSucceed = false;
            if (msg.what == 1) {
                // Starting from 3, ticks show 2, 1, 0; at 0 message 2 is queued a second later and
                // clicks skip. If parsing left startTime at 0, the first tick shows -1 and skips
                // at once.
                startTime --;
                mBinding.tvTime.setText(startTime + "跳过");
                if (startTime <= 0) {
                    mCountDown.sendEmptyMessageDelayed(2, 1000);
                } else {
                    mCountDown.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 2) {
                isSucceed = true;
                mBinding.tvTime.performClick();
            }
            // Returns true only for message 2.
            return isSucceed;
        }
    });

    @Override
    protected void onDestroy() {
        // Removing queued ticks stops the handler from touching the binding or starting screens
        // after the activity is destroyed.
        mCountDown.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * ActivityMainHome is always started, and the destination is passed under "target" as a
     * canonical class name with its arguments. For "news_detail?id=12" the id is "12". Product
     * links split on "?id=" or "&id=", so "goods_detail?cat=2&id=7" gives "7".
     */
    public void judgeADJump(String startUrl) {
        Bundle bundle=new Bundle();
        Class<?> targetClass;
        if (startUrl.contains("news_detail")){
            targetClass = RouteUtils.getInstance(context).getTargetClass("ACTIVITY_INFORMATION_DETAIL");
            // Takes the text after the first "id=", so "news_detail?id=12&x=1" gives "12&x=1".
            String newsId = startUrl.split("id=")[1];
            bundle.putString("id",newsId);
        }else if (startUrl.contains("company_home")){
            targetClass = RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME");
            String companyId = startUrl.split("id=")[1];
            bundle.putString("id",companyId);
        }else if (startUrl.contains("product_detail")||startUrl.contains("goods_detail")){
            targetClass = RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL");
            // The "[?&]" prefix keeps keys like "cid=" from matching: "goods_detail?cid=3&id=7"
            // splits at "&id=" and gives "7".
            String id = startUrl.split("[?&]id=")[1];
            bundle.putString("id",id);
        }else {
            targetClass = ActivityWeb.class;
            bundle.putString("url", startUrl);
        }
        // With an empty startUrl no target is added, so only the home screen opens.
        if (!TextUtils.isEmpty(startUrl)){
            bundle.putString("target",targetClass.getCanonicalName());
        }
        CommonUtil.startActivity(context, ActivityMainHome.class,bundle);
        finish();
    }
}
