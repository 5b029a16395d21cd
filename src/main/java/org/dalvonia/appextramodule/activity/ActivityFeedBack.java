/*
 * Loads a feedback form from "mine/opinion", shows its sections in a list, and posts the filled-in
 * sections back to the same endpoint. The GET uses request type 1 and the POST uses type 2, and
 * onResponseSucceed branches on that number. AddImageEvent messages from the event bus drive the
 * form: type 1 submits, type 2 opens the image picker for one item, and type 3 removes an image
 * from an item. The picker result arrives in onGetImageSuccess and is written into the item whose
 * positions were saved by the last type-2 event. All these paths read and change the static
 * mEntity, which the adapter also shows.
 */
package org.dalvonia.appextramodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.adapter.FeedBackAdapter;
import org.dalvonia.appextramodule.databinding.ActivityFeedbackBinding;
import org.dalvonia.appextramodule.entity.FeedBackEntity;
import org.dalvonia.appextramodule.event.AddImageEvent;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.Logger;
import org.json.JSONException;
import org.json.JSONObject;

@Route(value = "ACTIVITY_FEED_BACK")
public class ActivityFeedBack extends MultiImageSelectActivity implements HttpCallback, GetImageSuccessCallback {
    private ActivityFeedbackBinding mBinding;

    /**
     * Static, so the form data is shared by every instance; initView resets it and a type-1
     * response replaces it.
     */
    public static FeedBackEntity mEntity;
    private FeedBackAdapter mAdapter=null;
    /**
     * Section index and item index of the image field chosen by the last type-2 event. Image
     * results apply to that item.
     */
    private int mPos0, mPos;
    private int mMaxNum = 1;//最大上传数量
    /**
     * Request code passed to the image picker in start.
     */
    private static final int REQUEST_IMAGE = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initToolBar(mBinding.toolbar, getString(R.string.feedback));
        initView();
        initData();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this);
        mEntity = new FeedBackEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initData() {
        httpGetRequest("mine/opinion", null, this, 1);
    }


    @Override
    public void onResponseSucceed(String json, int requestType) {
        stopLoad();
        // Type 1 builds a new adapter over the sections of the parsed form, replacing any earlier
        // one.
        if (requestType == 1) {
            mEntity = JSON.parseObject(json, FeedBackEntity.class);
            mAdapter = new FeedBackAdapter(mEntity.getList().getSection());
            mBinding.rvView.setAdapter(mAdapter);
        }
        if (requestType == 2) {
            try {
                JSONObject jb = new JSONObject(json);
                // optString gives an empty string for a missing code, so a response without one
                // takes the else branch and stays on the screen.
                if (jb.optString("code").equals("40000")) {
                    Toast(jb.optString("hint"));
                    finish();
                }else {
                    Toast(jb.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestType) {
        stopLoad();
        if (e != null) {
            Toast(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddImageEvent event) {
        // The whole section list, with any edits made through the adapter, is sent as JSON in the
        // "datas" field.
        if (event.getType() == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("datas", new Gson().toJson(mEntity.getList().getSection()));
            httpPostRequest("mine/opinion", params, this, 2);
        }

        if (event.getType() == 2) {
            // The positions are stored before the picker opens because the result callback carries
            // none of them.
            mPos0 = event.getPos0();
            mPos = event.getPos();
            // The event's count string is the picker's maximum; a non-numeric value makes parseInt
            // throw NumberFormatException.
            start(Integer.parseInt(event.getNum()),REQUEST_IMAGE,null, this);
        }
        if (event.getType() == 3) {//删除图片
            // Uses the positions carried by this event.
            mEntity.getList().getSection().get(event.getPos0()).get(event.getPos()).getValue().remove(event.getPo());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetImageSuccess(int requestType, List<ImageSelectModel.PictureInfo> imageUrl) {
        List<String> addr = new ArrayList<String>();
        for (int i = 0; i < imageUrl.size(); i++) {
            addr.add(imageUrl.get(i).getUrl());
        }
        Logger.e(mPos0+"---"+mPos);
        // setValue replaces the item's whole image list with this pick rather than adding to it,
        // so earlier images in that field are dropped.
        mEntity.getList().getSection().get(mPos0).get(mPos).setValue(addr);
        Log(new Gson().toJson(mEntity.getList().getSection()));
        // The adapter shares the section list with mEntity, so a full refresh shows the new
        // images.
        mAdapter.notifyDataSetChanged();
    }
}
