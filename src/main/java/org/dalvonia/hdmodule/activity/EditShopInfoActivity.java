/*
 * Lets the owner view and edit their store profile. A GET to store/mine/edit fills an entity whose
 * inner list object backs the data-bound layout, and each row edits one field of that same object.
 * Name and description go through EditShopInfoSettingActivity and come back in onActivityResult,
 * while the head image, QR code image and business card come from the image picker through
 * onGetImageSuccess. Submit posts every field back to the same path, so all edits stay local until
 * then. Request type 0 marks the load and 1 the submit in the shared HTTP callbacks.
 */
package org.dalvonia.hdmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityEditShopInfoBinding;
import org.dalvonia.hdmodule.entity.EditShopInfoEntity;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class EditShopInfoActivity extends MultiImageSelectActivity implements HttpCallback,GetImageSuccessCallback {

    private ActivityEditShopInfoBinding mBinding;
    private EditShopInfoEntity mEntity;

    /**
     * Request codes for the image picker. They differ from 0 and 1, the codes used for the text
     * editor results, so image replies and text replies never collide.
     */
    private final int GET_HEAD = 3;
    private final int GET_QR_CODE = 4;
    private final int GET_BUSINESS_CODE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_shop_info);
        initToolBar(mBinding.toolbar);
        init();
    }

    private void init() {
        // Shows the loading state, which onResponseSucceed or onRequestFailure stops.
        startLoad(0);
        httpGetRequest("store/mine/edit", null, this, 0);
    }

    private void setData() {
        mBinding.setData(mEntity.getList());
        String headimgurl = mEntity.getList().getHeadimgurl();
        ImageLoader.getInstance().displayImage(mBinding.imgShopHead, headimgurl);
        String logo = mEntity.getList().getLogo();
        ImageLoader.getInstance().displayImage(mBinding.imgQrCode, logo);
        String business_card = mEntity.getList().getBusiness_card();
        ImageLoader.getInstance().displayImage(mBinding.imgShopBusiness, business_card);

        // Listeners are attached only here, after the entity has loaded, so every click handler
        // and submit can read mEntity.getList() without it being null.
        initClick();
    }

    private void initClick() {
        mBinding.relShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "店名");
                // Type 0 makes the editor cap input at 20 characters, and request code 0 routes
                // the reply to the shop name branch of onActivityResult.
                bundle.putInt("type", 0);
                bundle.putString("content", mEntity.getList().getTitle());
                startActivityForResult(EditShopInfoSettingActivity.class, bundle, 0);
            }
        });

        mBinding.relShopDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "店铺介绍");
                // Type 1 gets no length filter in the editor, and request code 1 returns to the
                // description branch.
                bundle.putInt("type", 1);
                bundle.putString("content", mEntity.getList().getIntroduce());
                startActivityForResult(EditShopInfoSettingActivity.class, bundle, 1);
            }
        });

        mBinding.relShopHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectModel.ClipConfig clipConfig = new ImageSelectModel.ClipConfig();
                // Head and QR code crops are square, 45dp on each side converted to pixels.
                clipConfig.width = CommonUtil.dip2px(context, 45);
                clipConfig.height = CommonUtil.dip2px(context, 45);
                start(1, GET_HEAD, null, clipConfig, EditShopInfoActivity.this);
            }
        });

        mBinding.relShopQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectModel.ClipConfig clipConfig = new ImageSelectModel.ClipConfig();
                clipConfig.width = CommonUtil.dip2px(context, 45);
                clipConfig.height = CommonUtil.dip2px(context, 45);
                start(1, GET_QR_CODE, null, clipConfig, EditShopInfoActivity.this);
            }
        });

        mBinding.relShopBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectModel.ClipConfig clipConfig = new ImageSelectModel.ClipConfig();
                clipConfig.width = CommonUtil.getScreenWidth(context);
                clipConfig.height = CommonUtil.dip2px(context, 128);
                // The aspect ratio equals the target width and height, so the crop has the same
                // shape as the full-width, 128dp-tall banner it fills.
                clipConfig.aspectX = CommonUtil.getScreenWidth(context);
                clipConfig.aspectY = CommonUtil.dip2px(context, 128);
                start(1, GET_BUSINESS_CODE, null, clipConfig, EditShopInfoActivity.this);
            }
        });

        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns without RESULT_OK and changes nothing. On success, both the
        // visible text and the entity are updated, so submit sends the new value.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String content = data.getStringExtra("content");
            mBinding.tvShopName.setText(content);
            mEntity.getList().setTitle(content);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            String content = data.getStringExtra("content");
            mBinding.tvShopDesc.setText(content);
            mEntity.getList().setIntroduce(content);
        }
    }

    @Override
    public void onResponseSucceed(String response, int requestType) {
        // Runs for both request types and ends the loading state started by init or submit.
        stopLoad();
        if (requestType == 0) {
            mEntity = JSON.parseObject(response, EditShopInfoEntity.class);
            // The form is filled only when the payload and its list object parsed. Otherwise the
            // screen stays empty and no click listeners are set.
            if (mEntity != null && mEntity.getList() != null) {
                setData();
            }
        }
        if (requestType == 1) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The server's hint is shown whether the save succeeded or not, and the page stays
                // open.
                Toast(jsonObject.getString("hint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException arg1, int requestType) {
        stopLoad();
        // The same message is shown for a failed load and a failed save.
        Toast("网络请求失败");
    }

    private void submit() {
        startLoad(0);
        Map<String, String> map = new HashMap<>();
        // Sends the current entity values, which include edits from the editor screens and image
        // URLs from the picker.
        map.put("title", mEntity.getList().getTitle());
        map.put("headimgurl", mEntity.getList().getHeadimgurl());
        map.put("logo", mEntity.getList().getLogo());
        map.put("business_card", mEntity.getList().getBusiness_card());
        map.put("introduce", mEntity.getList().getIntroduce());
        httpPostRequest("store/mine/edit", map, this, 1);
    }


    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> resultList) {
        // Only the first picked image is used. Its local path is decoded for an immediate preview,
        // and its URL is stored in the entity for the next submit.
        Bitmap bitmap = BitmapFactory.decodeFile(resultList.get(0).getPath());
        String url = resultList.get(0).getUrl();
        if (requestCode == GET_HEAD) {
            mBinding.imgShopHead.setImageBitmap(bitmap);
            mEntity.getList().setHeadimgurl(url);
        }
        if (requestCode == GET_QR_CODE) {
            mBinding.imgQrCode.setImageBitmap(bitmap);
            mEntity.getList().setLogo(url);
        }
        if (requestCode == GET_BUSINESS_CODE) {
            mBinding.imgShopBusiness.setImageBitmap(bitmap);
            mEntity.getList().setBusiness_card(url);
        }
    }
}
