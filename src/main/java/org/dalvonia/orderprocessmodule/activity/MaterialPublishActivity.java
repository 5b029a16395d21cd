/*
 * Lets the user publish material for a goods item: text of at least 30 characters plus at least
 * one image. Picked images arrive through onGetImageSuccess and are appended to mImageUrlList,
 * which the upload grid shows. The text watcher and the image callback both decide whether submit
 * is enabled, and submit checks both rules again before posting. A response with code "40000"
 * closes the screen.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityMaterialPublishBinding;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.image.UploadImageAdapter;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.utilslibrary.other.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialPublishActivity extends MultiImageSelectActivity implements
        GetImageSuccessCallback,HttpCallback {

    /**
     * Used for the counter and the limit toast; the watcher itself never shortens the text.
     */
    private final int MAX_LENGTH = 200;

    private ActivityMaterialPublishBinding mBinding;

    /**
     * The same list instance is handed to UploadImageAdapter, so appending here and notifying the
     * adapter updates the grid.
     */
    private List<String> mImageUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(MaterialPublishActivity.this,
                R.layout.activity_material_publish);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar ,"发布素材");

        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.tvCurrentLength.setText(s.length()+"/"+MAX_LENGTH);
                // The toast fires only when the length equals the cap exactly.
                if (s.length()==MAX_LENGTH) {
                    Toast("最多只能输入200个字哦");
                }

                // Submit is enabled only with 30 or more characters and at least one image.
                mBinding.tvSubmit.setEnabled(s.length()>=30&&mImageUrlList.size()>0);
            }
        });

        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        initImageList();
    }

    private void initImageList() {
        mBinding.imageList.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapter holds a reference to mImageUrlList rather than its own copy of the URLs.
        mBinding.imageList.setAdapter(new UploadImageAdapter(mImageUrlList,9));
    }

    private void submit(){
        if (mBinding.etContent.getText().toString().length()<30){
            Toast("最少输入30个字哦");
            return;
        }

        if (mImageUrlList.size()<1){
            Toast("最少上传一张图片哦");
            return;
        }

        startLoad(0);
        Map<String ,String> params = new HashMap<String, String>();

        // The launch extra "id" is sent as goodsId.
        params.put("goodsId",getIntent().getExtras().getString("id"));
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Builds a JSON-style array string, e.g. URLs u1 and u2 become ["u1","u2"]; the comma is
        // skipped after the last element.
        for (int i = 0; i < mImageUrlList.size(); i++) {
            sb.append("\""+mImageUrlList.get(i)+"\"");
            if (i!=mImageUrlList.size()-1) {
                sb.append(",");
            }
        }
        sb.append("]");

        params.put("images",sb.toString());
        params.put("content",mBinding.etContent.getText().toString());
        httpPostRequest(HApi.POST_MATERIAL_PUBLISH,params,this,0);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int mark) {
        stopLoad();
        Toast("网络错误");
    }

    @Override
    public void onResponseSucceed(String response, int mark) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If "code" or "hint" is missing, getString throws and the catch shows the
            // network-error toast.
            if (jsonObject.getString("code").equals("40000")){
                Toast(jsonObject.getString("hint"));
                finish();
            }else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast("网络错误");
        }
    }

    @Override
    public void onGetImageSuccess(int tag, List<ImageSelectModel.PictureInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            mImageUrlList.add(list.get(i).getUrl());
            Logger.e("我得到的图片为  "+list.get(i).getUrl());
        }
        mBinding.imageList.getAdapter().notifyDataSetChanged();

        // Only ever enables submit here, because this callback adds images and never removes them.
        if (mBinding.etContent.getText().toString().length()>=30) {
            mBinding.tvSubmit.setEnabled(true);
        }
    }
}
