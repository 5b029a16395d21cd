/*
 * Loads a product form from mUrl, sending the product id, which is empty for a new product. It
 * shows the form's sections in a RecyclerView and later posts the edited sections back to the same
 * URL as JSON under "datas". The parsed AddProductEntity sits in the static mEntity so the
 * category screen can write into it. Image-add and image-remove requests arrive as MsgsEvent over
 * EventBus, and each names a section (pos0) and a row (pos) whose value list is changed. Request
 * id 0 is the form load and id 1 is the submit. A "40000" reply to the submit clears the shared
 * category selection, posts a refresh event and closes the screen.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.AddProductAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityAddProductBinding;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.event.MsgsEvent;
import org.dalvonia.merchantmodule.event.RefreshProductManageEvent;
import org.dalvonia.merchantmodule.utils.AddProductSelectCategoryMip;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增，编辑商品
 */
public class ActivityAddProduct extends MultiImageSelectActivity implements HttpCallback, GetImageSuccessCallback {
    private ActivityAddProductBinding mBinding = null;
    private String mUrl = "";
    private AddProductAdapter mAdapter = null;
    /**
     * Request code handed to the image picker in start().
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Static so the category screen can write into the section rows. initView sets an empty
     * entity, and a successful load replaces it.
     */
    public static AddProductEntity mEntity;
    /**
     * mPos and mPos0 remember the target row between opening the picker and onGetImageSuccess.
     */
    private int mPos;
    /**
     * Upper limit on how many images the picker may return, taken from the event.
     */
    private int mMaxNum;
    private String mProductId = "";
    private String mToolBarName = "";
    private int mPos0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
        // Registered before any event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initBundle();
        initView();
        initData();
        initClick();
    }

    /**
     * 获取意图传值
     */
    private void initBundle() {
        // When the stored guide flag is empty, ivIamge is hidden and the flag is set to
        // "guideadd". On later openings this block is skipped, and tapping the image hides it
        // instead.
        if (UserUtil.getGuideAdd(context).equals("")) {
            stopLoad();
            mBinding.ivIamge.setVisibility(View.GONE);
            UserUtil.setGuideAdd(context, "guideadd");
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The id, URL and title come from the extras. The toolbar is set up only when extras
            // are present.
            mProductId = bundle.getString("id");
            mUrl = bundle.getString("url");
            mToolBarName = bundle.getString("name");
            initToolBar(mBinding.toolbar, mToolBarName);
        }
    }


    /**
     * 初始化
     */
    private void initView() {
        // An empty id means a new product. The shared category selection is cleared so the last
        // product's categories do not carry over.
        if (mProductId.equals("")) {
            AddProductSelectCategoryMip.mNames = "";
            AddProductSelectCategoryMip.mSelectedCids.clear();
            AddProductSelectCategoryMip.mSelectedNames.clear();
        }
        mEntity = new AddProductEntity();
        // The adapter is attached only after the load reply in onResponseSucceed.
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initClick() {
        mBinding.ivIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.ivIamge.setVisibility(View.GONE);
            }
        });
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                submitForm();
            }
        });
    }

    /**
     * 完成以后提交数据
     */
    private void submitForm() {
        Logger.e(new Gson().toJson(mEntity.getList().getSection()));
        Map<String, String> params = new HashMap<>();
        // Serialises the whole section list with Gson, including values written by the category
        // screen and by the image picker.
        params.put("datas", new Gson().toJson(mEntity.getList().getSection()));
        // Posts to the same mUrl the form was loaded from, with request id 1.
        httpPostRequest(mUrl, params, this, 1);
    }

    /**
     * 获取数据
     */
    private void initData() {
        startLoad(1);
        Map<String, String> params = new HashMap<>();
        params.put("id", mProductId);
        httpGetRequest(mUrl, params, this, 0);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestId) {
        stopLoad();
        // Load and submit failures both show the same toast, with no handling specific to either
        // request.
        Toast("网络请求失败，请重试");
    }

    @Override
    public void onResponseSucceed(String result, int requestId) {
        stopLoad();
        if (requestId == 0) {
            // Replaces the static entity and rebuilds the adapter from the new sections and
            // category list.
            mEntity = JSON.parseObject(result, AddProductEntity.class);
            mAdapter = new AddProductAdapter(mEntity.getList().getSection(), mEntity.getList().getCategory());
            mBinding.rvView.setAdapter(mAdapter);
        }

        if (requestId == 1){
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")){
                    // Clearing the shared selection means the next new product starts with no
                    // categories.
                    AddProductSelectCategoryMip.mNames = "";
                    AddProductSelectCategoryMip.mSelectedCids.clear();
                    AddProductSelectCategoryMip.mSelectedNames.clear();
                    Toast(jsonObject.optString("hint").toString());
                    // Posts a refresh event for product-list screens that subscribe to it.
                    EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_REFRESH"));
                    finish();
                }else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 收到事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgsEvent event) {
        if (event.getType() == 1) {
            mPos = event.getPos();
            mPos0 = event.getPos0();
            // The event carries the count as a string, so "3" lets the picker return at most 3
            // images.
            mMaxNum = Integer.parseInt(event.getNum());
            start(mMaxNum, REQUEST_IMAGE, null, this);
        } else if (event.getType() == 2) {
            // Removes entry getPo() from the addressed row's value list, then redraws the list.
            mEntity.getList().getSection().get(event.getPos0()).get(event.getPos()).getValue().remove(event.getPo());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> pictures) {
        for (int i = 0; i < pictures.size(); i++) {
            // Appends each returned URL, in order, to the row saved when the picker was opened.
            mEntity.getList().getSection().get(mPos0).get(mPos).getValue().add(pictures.get(i).getUrl());
        }
        mAdapter.notifyDataSetChanged();
    }


}
