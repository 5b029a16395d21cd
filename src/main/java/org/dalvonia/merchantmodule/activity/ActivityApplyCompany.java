/*
 * Shows a company profile form that is loaded from the server, edited, and posted back to the same
 * endpoint. onCreate reads the launch extras (cid, editable) and sends a GET for the current
 * details. It then wires the click handlers. The GET reply (what 0) fills the views and the
 * field-backed strings through setData. The submit button posts those strings plus the current
 * text (what 1) and closes the screen on success. Image picks come back through onGetImageSuccess,
 * keyed by request code, and the region wheel dialog sets region_code through onOkClick, so these
 * fields are the state shared between the loaders and postApply.
 */
package org.dalvonia.merchantmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityApplyCompanyBinding;
import org.dalvonia.merchantmodule.entity.CompanyEditDetailEntity;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.dialog.MyWheelDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.wheelview.dialog.DialogStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.LoadStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.callback.OnWheelClickListener;
import org.dalvonia.viewlibrary.wheelview.dialog.entity.Address;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own callback for image picks, HTTP replies and the region wheel, so every
 * asynchronous result lands in a method of this class.
 */
public class ActivityApplyCompany extends MultiImageSelectActivity implements GetImageSuccessCallback, HttpCallback, OnWheelClickListener {

    /**
     * Passed to start() and switched on in onGetImageSuccess to decide which image field a pick
     * fills.
     */
    private final static int REQUEST_IMAGE_LOGO = 2;
    private final static int REQUEST_IMAGE_COMPANY_BG = 3;

    private ActivityApplyCompanyBinding mBinding = null;

    /**
     * The image URL strings start empty, so postApply sends "" rather than null when nothing was
     * picked or loaded. The et* strings are snapshots of the edit texts, taken in postApply or
     * setData.
     */
    private String bgimg = "", logo = "", introduction_bgimg = "", etCompanyName, etCompanybusiness, etAddress, etContactMy, etPhone2, etWeChat, etWebsite, company_category_name = "";
    /**
     * Fallback coordinates that are posted only when neither the detail reply nor a location
     * result has overwritten them.
     */
    private String lat = "39.909381";
    private String lng = "116.404838";

    private boolean flag = false, editable;
    private CompanyEditDetailEntity companyEditDetailEntity = new CompanyEditDetailEntity();
    /**
     * cid stays "" only when there are no extras at all. With extras it takes whatever getString
     * returns for "cid", which is null if the key is absent.
     */
    private String cid = "", company_category_id = "", region_code = "";
    private MyWheelDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle and requestDetail, because both touch views.
        mBinding = DataBindingUtil.setContentView(ActivityApplyCompany.this, R.layout.activity_apply_company);
        initToolBar(mBinding.toolbar);
        // initBundle has to run before requestDetail, which reads the cid it sets.
        initBundle();
        requestDetail();
        initClick();
    }

    private void initBundle() {

        // The dialog gets this activity as its listener, so a confirmed region selection arrives
        // in onOkClick.
        mDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editable = bundle.getBoolean("editable");
            Log("xx editable  " + editable);
            cid = bundle.getString("cid");

            // The title is set only when extras exist. The submit button, background edit icon and
            // arrow become visible only when editable is true; otherwise they keep their layout
            // visibility.
            mBinding.toolTitle.setText(getString(R.string.tips_manage_company_member));
            //        是否有权限修改
            if (editable) {
                mBinding.toButton.setVisibility(View.VISIBLE);
                mBinding.imgEditCompany.setVisibility(View.VISIBLE);
                mBinding.imgArrow.setVisibility(View.VISIBLE);
            }
            flag = true;
        }
    }

    private void requestDetail() {
        //      获取信息
        Map<String, String> params = new HashMap<>();
        params.put("id", cid);
        // Tag 0 routes the reply to the detail branch of onResponseSucceed. postApply uses the
        // same path with tag 1.
        httpGetRequest("companys/company_add", params, this, 0);
    }

    /**
     * Snapshots the edit texts into fields and posts them together with the image, category,
     * coordinate and region fields filled by setData, the pickers or the dialog. Nothing is
     * validated here, so empty strings are sent as they are.
     */
    private void postApply() {
        etCompanyName = mBinding.etCompanyName.getText().toString().trim();
        etCompanybusiness = mBinding.etCompanybusiness.getText().toString().trim();
        etAddress = mBinding.etAddress.getText().toString().trim();
        etContactMy = mBinding.etContactMy.getText().toString().trim();
        etPhone2 = mBinding.etPhone2.getText().toString().trim();
        etWeChat = mBinding.etWeChat.getText().toString().trim();
        etWebsite = mBinding.etWebsite.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("id", cid);
        params.put("company_category_id", company_category_id);
        params.put("company_category_name", company_category_name);
        params.put("name", etCompanyName);
        params.put("logo", logo);
        params.put("bgimg", bgimg);
        params.put("introduction_bgimg", introduction_bgimg);
        // Read straight from the view without trim(), unlike the other text values.
        params.put("business", mBinding.etCompanybusiness.getText().toString());
        params.put("address", etAddress);
        params.put("contact_user", etContactMy);
        params.put("site", etWebsite);
        params.put("mobile", etPhone2);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("wechat", etWeChat);
        // Stays "" unless setData or onOkClick filled it. onOkClick builds it as
        // "provinceId,cityId,countryId".
        params.put("region_code", region_code);

        httpPostRequest("companys/company_add", params, this, 1);
    }

    private void initClick() {

        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                postApply();
            }
        });

        mBinding.relEditHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop size equals the logo view's current on-screen size.
                ImageSelectModel.ClipConfig clipConfig = new ImageSelectModel.ClipConfig();
                clipConfig.width = mBinding.ivHead.getWidth();
                clipConfig.height = mBinding.ivHead.getHeight();
                // Passing this activity as the callback makes the picked image return through
                // onGetImageSuccess under REQUEST_IMAGE_LOGO.
                start(1, REQUEST_IMAGE_LOGO, null, clipConfig, ActivityApplyCompany.this);
            }
        });

        mBinding.imgEditCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageSelectModel.ClipConfig clipConfig = new ImageSelectModel.ClipConfig();
                clipConfig.width = mBinding.ivImage.getWidth();
                clipConfig.height = mBinding.ivImage.getHeight();
                // The aspect ratio is the view's pixel size; for example, a 1080x540 view gives a
                // 2:1 crop.
                clipConfig.aspectX = mBinding.ivImage.getWidth();
                clipConfig.aspectY = mBinding.ivImage.getHeight();
                start(1, REQUEST_IMAGE_COMPANY_BG, null, clipConfig, ActivityApplyCompany.this);
            }
        });

        mBinding.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode 0 with resultCode 1 is handled. Its extras replace lat and lng, which
        // postApply sends next, and put the returned address text into the address field.
        if (requestCode == 0 && resultCode == 1) {

            String address = data.getStringExtra("map_address");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");

            Log("xxlat  " + lat);
            Log("xxlng  " + lng);
            Log("xxaddress   " + address);
            mBinding.etAddress.setText(address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> list) {


        // Both cases read only index 0, so an empty list would throw IndexOutOfBoundsException.
        List<String> urls = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            urls.add(list.get(index).getUrl());
        }

        switch (requestCode) {

            case REQUEST_IMAGE_LOGO:
                logo = urls.get(0);
                // logo is assigned even when empty, but it is drawn only when non-empty. The
                // background case below loads unconditionally.
                if (!CommonUtil.isEmpty(logo)) {
                    LoadImage(mBinding.ivHead, logo);
                    Log("xx logo设置完成 " + logo);
                }
                break;

            case REQUEST_IMAGE_COMPANY_BG:
                this.bgimg = urls.get(0);
                Log("xx  bgimg设置完成 " + bgimg);
                LoadImage(mBinding.ivImage, bgimg);
                break;
        }
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        // Stops the loading indicator for both request kinds before branching on the tag.
        stopLoad();

        if (what == 0) {

//            获取公司详情
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only code "40000" counts as success. For any other code the form keeps its
                // current values. fastjson then parses the same raw string into the entity.
                if (jsonObject.optString("code").equals("40000")) {

                    companyEditDetailEntity = JSON.parseObject(result, CompanyEditDetailEntity.class);

                    setData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The server hint is toasted in both outcomes, but only a "40000" reply finishes the
        // activity.
        if (what == 1) {

//          申请创建公司 接口返回
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {

                    Toast(jsonObject.optString("hint"));
                    finish();
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the parsed detail into fields and views. Every string field takes whatever the entity
     * returns, including null or "", so after a successful load the default coordinates no longer
     * apply. Most text views are written only for non-empty values, but business and region name
     * are set unconditionally.
     */
    private void setData() {

        logo = companyEditDetailEntity.getList().getDetail().getLogo();
        if (!CommonUtil.isEmpty(logo)) {
            LoadImage(mBinding.ivHead, logo);

        }

        bgimg = companyEditDetailEntity.getList().getDetail().getBgimg();
        if (!CommonUtil.isEmpty(bgimg)) {
            LoadImage(mBinding.ivImage, bgimg);
        }

        introduction_bgimg = companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
        etContactMy = companyEditDetailEntity.getList().getDetail().getContact_user();
        if (!CommonUtil.isEmpty(etContactMy)) {
            mBinding.etContactMy.setText(etContactMy);
        }
        lat = companyEditDetailEntity.getList().getDetail().getLat();
        lng = companyEditDetailEntity.getList().getDetail().getLng();
        introduction_bgimg = companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
        etCompanybusiness = companyEditDetailEntity.getList().getDetail().getBusiness();
        mBinding.etCompanybusiness.setText(etCompanybusiness);
        company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
        company_category_name = companyEditDetailEntity.getList().getDetail().getCompany_category_name();
        // The region name is only displayed; region_code is what gets posted.
        mBinding.tvArea.setText(companyEditDetailEntity.getList().getDetail().getRegion_name());
        region_code = companyEditDetailEntity.getList().getDetail().getRegion_code();

        if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getName())) {
            mBinding.etCompanyName.setText(companyEditDetailEntity.getList().getDetail().getName());
        }

        if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getAddress())) {
            mBinding.etAddress.setText(companyEditDetailEntity.getList().getDetail().getAddress());
        }

        if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getMobile())) {
            mBinding.etPhone2.setText(companyEditDetailEntity.getList().getDetail().getMobile());
        }

        if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getWechat())) {
            mBinding.etWeChat.setText(companyEditDetailEntity.getList().getDetail().getWechat());
        }

        if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getSite())) {
            mBinding.etWebsite.setText(companyEditDetailEntity.getList().getDetail().getSite());
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        stopLoad();

    }

    @Override
    public void onOkClick(Address address) {
        // IDs are joined with commas and names without a separator; for example, P1, C2, D3 give
        // the code "P1,C2,D3".
        this.region_code = address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID();
        mBinding.tvArea.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
    }

    @Override
    public void onCancelClick() {

    }
}
