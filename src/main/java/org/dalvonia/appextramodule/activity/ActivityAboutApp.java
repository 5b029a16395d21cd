package org.dalvonia.appextramodule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.databinding.ActivityActivityAboutAppBinding;
import org.dalvonia.appextramodule.entity.AboutAppEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.json.JSONException;
import org.json.JSONObject;

@Route(value = "ACTIVITY_ABOUT_APP")
public class ActivityAboutApp extends BaseActivity {
    private ActivityActivityAboutAppBinding mBinding=null;
    private AboutAppEntity mAboutAppEntity= new AboutAppEntity();
    /**
     * Created during field initialization, so it is bound to the looper of the thread that
     * constructs the activity; view updates happen there no matter which thread calls back.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled; it is sent after mAboutAppEntity has been replaced, so
            // getList reads the parsed response.
            if (msg.what==1) {
                mBinding.customerTelephone.setText(mAboutAppEntity.getList().getTelephone());
                mBinding.tvCopyright.setText(mAboutAppEntity.getList().getCopyright());
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_about_app);
        initToolBar(mBinding.toolbar);
        initData();
        initClick();


    }


    private void initData() {
        // The version text is set at once from local data, before the network request.
        mBinding.tvVersion.setText(getString(R.string.version)+ CommonUtil.getVersionName(context));
        Log("url:" + "mine/about");
        // No parameters and request type 0; the callback below ignores the type.
        httpGetRequest("mine/about", null, new HttpCallback(){

            @Override
            public void onRequestFailure(Request request, IOException e, int requestType) {

            }

            @Override
            public void onResponseSucceed(String json, int requestType) {
                Log("json:" + json);
                JSONObject jo = null;
                try {
                    jo = new JSONObject(json);
                    // getString throws JSONException when "code" is absent, and the catch below
                    // swallows it, so the entity and views stay unchanged.
                    String code = jo.getString("code");
                    if (code.equals("40000")){
                        // The whole response is parsed again into the entity; any code other than
                        // "40000" leaves the previous entity in place.
                        mAboutAppEntity = JSON.parseObject(json, AboutAppEntity.class);
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0);


    }


    /**
     * Opens the web screen with whatever URL is stored under "privacyPolicy" in the shared
     * preferences.
     */
    public void jumpActivity2(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", LSharePreference.getInstance(ActivityAboutApp.this.context).getString("privacyPolicy"));
        CommonUtil.startActivity(ActivityAboutApp.this.context, ActivityWeb.class,bundle);
    }
    private void initClick() {
        mBinding.ivLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long click unconsumed, so other handling of the event
                // can still run.
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_TEST"));
                return false;
            }
        });

        mBinding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the URL from the most recently parsed entity; before a successful response
                // this is the entity created at field initialization.
                String url = mAboutAppEntity.getList().getAbout_web_url();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                startActivity(ActivityWeb.class, bundle);
            }
        });
        //客服电话
        mBinding.customerTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(getString(R.string.tips_callphone))
                        .setPositiveButton(getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_DIAL opens the dialer with the number filled in;
                                        // it does not place the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        // The dial URI is the tips_tel string resource followed by
                                        // the phone number from the last response.
                                        Uri data = Uri.parse(getString(R.string.tips_tel) + mAboutAppEntity.getList().getTelephone());
                                        intent.setData(data);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton(getString(R.string.cancle),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .create();
                // The dialog is shown only on a tap; confirm dials and closes it, cancel just
                // closes it.
                builder.create().show();


            }
        });


        mBinding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the feedback form with no extras.
                startActivity(ActivityFeedBack.class);
            }
        });
    }



}
