/*
 * Shows a read-only company contact card and offers call, website and navigation actions from it.
 * onCreate reads the stored device coordinates and the id/url extras, then GETs the contact record
 * (what 0). It also locks the edit texts and wires the clicks. The reply stores the "list" object,
 * lat, lng and name in fields, then posts message 1 to mHandler, which fills the views. The edit
 * button opens ActivityApplyCompany with editable true and the same id. The address click uses the
 * first installed of two map apps, or else a web route page.
 */
package org.dalvonia.merchantmodule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityCompanyContactMyBinding;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCompanyContactMy extends BaseActivity implements HttpCallback {

    private ActivityCompanyContactMyBinding mBinding = null;

    private String mCompanyId = "",company_name="";
    private String lat;
    private String lng;
    private String locLat;
    private String locLng;
    /**
     * Holds the "list" object from the last successful reply and is read by mHandler when it fills
     * the views.
     */
    private JSONObject jsonObject;

    /**
     * Created on the thread that builds the activity, so view updates triggered by message 1 run
     * on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {

                // The edit button is shown only when edit_code equals "40012"; otherwise it keeps
                // its layout visibility.
                if (jsonObject.optString("edit_code").equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }

                // A missing bgimg also gives "" through optString, so both cases fall back to the
                // bundled background.
                if (jsonObject.optString("bgimg").equals("")) {
                    mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
                } else {
                    LoadImage(mBinding.ivImage, jsonObject.optString("bgimg"));
                }
                mBinding.etCompanyName.setText(jsonObject.optString("name"));
                mBinding.tvName.setText(jsonObject.optString("name"));
                mBinding.etAddress.setText(jsonObject.optString("address"));
                mBinding.etContactMy.setText(jsonObject.optString("contact_user"));
                mBinding.etPhone1.setText(jsonObject.optString("mobile"));
                mBinding.etWinxin.setText(jsonObject.optString("wechat"));
                mBinding.etWebsite.setText(jsonObject.optString("site"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityCompanyContactMy.this, R.layout.activity_company_contact_my);
        initToolBar(mBinding.toolbar);

        // The device coordinates from preferences may be empty. Only the second map branch
        // substitutes the company coordinates for empty values.
        locLat = LSharePreference.getInstance(context).getString("locLat");
        locLng = LSharePreference.getInstance(context).getString("loclng");
        // initBundle must run first, because initData sends mCompanyId.
        initBundle();
        initData();
        initEtTYPE_NULL();
        initClick();

    }

    private void initData() {
        Map<String, String> params = new HashMap<>();

        params.put("id", mCompanyId);

        httpGetRequest("companys/contact", params, this, 0);
    }


    private void initClick() {

        mBinding.llWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the in-app web view only when the text contains "http"; otherwise the tap
                // does nothing.
                if (mBinding.etWebsite.getText().toString().trim().contains("http")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", mBinding.etWebsite.getText().toString().trim());
                    startActivity(ActivityWeb.class, bundle);
                }
            }
        });

        mBinding.linAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The first choice launches that package directly with the company name and
                // coordinates in its URI.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Log("xx 该手机安装高德地图  ");

                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=示例应用&poiname=" + company_name + "&lat=" + lat + "+" + "&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } else {
                    Log("xx 没有安装高德地图  ");
                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");


                        // With no stored device location, the route start is set to the
                        // destination, so start and end coincide.
                        if (CommonUtil.isEmpty(locLat)) {
                            locLat = lat;
                            locLng = lng;
                        }

                        double[] bd_end;
                        double[] bd_start;
                        try {
                            // Both points go through gcj02_To_Bd09 before the intent is built. A
                            // non-numeric coordinate string ends the click without any message.
                            bd_end = CommonUtil.gcj02_To_Bd09(Double.valueOf(lat), Double.valueOf(lng));
                            bd_start = CommonUtil.gcj02_To_Bd09(Double.valueOf(locLat), Double.valueOf(locLng));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // Intent.getIntent parses the URI string. Any failure while parsing or
                            // starting it shows the address error toast.
                            Intent intent = Intent.getIntent("intent://map/direction?" + "origin=latlng:" + bd_start[0] + "," + bd_start[1] + "|name:我的位置" + "&destination=latlng:" + bd_end[0] + "," + bd_end[1] + "|name:" + company_name + "&mode=driving&" + "src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent);
                        } catch (Exception e) {

                            e.printStackTrace();
                            Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Log("xx 高德，百度等地图都没装  ");

                        Bundle bundle = new Bundle();
                        // Neither app is installed, so a web route URL carries device and company
                        // coordinates. The device values may be empty here because no fallback is
                        // applied in this branch.
                        String url = "http://m.amap.com/?from=" + locLat + "," + locLng + "(from)&to=" + lat + "," + lng + "(to)&type=0&opt=0";
                        Log("xx url   " + url);
                        bundle.putString("url", url);
                        startActivity(ActivityWeb.class, bundle);
                    }

                }
            }
        });


        mBinding.llPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setPhone shows nothing for an empty number.
                setPhone(mBinding.etPhone1.getText().toString().trim());

            }
        });


        mBinding.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the layout toggles the soft keyboard for the company name field.
                CommonUtil.toggleKeyboard(context, mBinding.etCompanyName);
            }
        });

        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();

                // Opens the editor with permission flags that make its submit and edit controls
                // visible. cid is the company id shown here.
                bundle.putBoolean("editable", true);
                bundle.putString("cid", mCompanyId);
                bundle.putString("company_apply", "");
                startActivity(ActivityApplyCompany.class, bundle);
            }
        });
    }

    private void setPhone(String phone) {
        // An empty number shows no dialog. Confirming uses ACTION_DIAL, which only opens the
        // dialer prefilled with the number.
        if (phone.equals("")) {

        } else {
            new CustomDialog.Builder(context).setMessage(getString(R.string.tips_callphone)).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    dialog.dismiss();

                }
            }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * TYPE_NULL stops the soft keyboard from editing these fields while they still display their
     * text.
     */
    private void initEtTYPE_NULL() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_NULL);
        mBinding.etAddress.setInputType(InputType.TYPE_NULL);
        mBinding.etContactMy.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone1.setInputType(InputType.TYPE_NULL);
        mBinding.etWinxin.setInputType(InputType.TYPE_NULL);
        mBinding.etWebsite.setInputType(InputType.TYPE_NULL);
    }

    private void initEtT() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etContactMy.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone1.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWinxin.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWebsite.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // mCompanyId becomes null if the "id" extra is absent. The header image is loaded from
            // the "url" extra.
            mCompanyId = bundle.getString("id");
            LoadImage(mBinding.ivHead, bundle.getString("url"));
        }
    }

    /**
     * 判断指定包名的应用是否已安装
     *
     * @param pkgName 应用包名
     * @return 已安装返回 true
     */
    private boolean isPkgInstalled(String pkgName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; that
        // exception is caught and mapped to false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        stopLoad();
        if (what == 0) {

//            获取到联系方式
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {

                    // getString throws JSONException when lat or lng is missing. That exception is
                    // caught below, so message 1 is never sent and the views stay empty.
                    this.jsonObject = jsonObject.optJSONObject("list");
                    lat = this.jsonObject.getString("lat");
                    lng = this.jsonObject.getString("lng");
                    company_name=this.jsonObject.optString("name");
                    mHandler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        if (what == 1) {

            try {
                // Either outcome toasts the server hint; the activity stays open.
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {

                    Toast(jsonObject.optString("hint"));
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        // A failure only stops the loader; the card keeps whatever it already shows.
        stopLoad();
    }
}
