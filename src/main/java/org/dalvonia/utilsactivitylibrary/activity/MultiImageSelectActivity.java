/*
 * Lets the user pick images through ImageSelectModel and upload them, then reports the uploaded
 * pictures to a callback. start creates the model, hands it the picker settings and stores the
 * callback and request code. onActivityResult takes the picked media, uploads it and returns the
 * stored request code to the callback with the picture list.
 */
package org.dalvonia.utilsactivitylibrary.activity;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.base.BaseActivity;

/**
 * @desc 多图选择
 */
public class MultiImageSelectActivity extends BaseActivity {

    ImageSelectModel mModel;
    private GetImageSuccessCallback mCallback;
    private int mRequestCode;

    /**
     * 调用图片选择器
     *
     * @param selectMax   最大选择数
     * @param requestCode 区分不同情况的上传返回
     * @param selectedPaths 预选文件地址
     * @param callback    回调
     */
    public void start(int selectMax, int requestCode, ArrayList<String> selectedPaths, GetImageSuccessCallback callback) {
        // Same as the five-argument start with a null ClipConfig.
        start(selectMax, requestCode, selectedPaths, null, callback);
    }

    public void start(int selectMax, int requestCode, ArrayList<String> selectedPaths, ImageSelectModel.ClipConfig clipConfig, GetImageSuccessCallback callback) {
        mModel = new ImageSelectModel(context);
        mModel.start(selectMax, selectedPaths, clipConfig);
        // A later start call replaces the model, callback and request code, so only the latest
        // selection reports back.
        this.mCallback = callback;
        this.mRequestCode = requestCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // An empty selection does nothing, so the loading indicator shows only when there is
            // something to upload; it stops on both success and failure.
            if (selectList.size() > 0) {
                startLoad(0);
                mModel.upload(selectList, new ImageSelectModel.Callback() {
                    @Override
                    public void onSuccess(List<ImageSelectModel.PictureInfo> pictureInfos) {
                        mCallback.onGetImageSuccess(mRequestCode, pictureInfos);
                        stopLoad();
                    }

                    @Override
                    public void onFailure() {
                        stopLoad();
                    }
                });
            }
        }
    }
}
