/*
 * Opens an image picker from an activity or fragment and uploads images to UpYun storage. start
 * launches PictureSelector with result code 188 and can preselect earlier paths. upload is a
 * separate entry point that takes a LocalMedia list, compresses it with Luban, and sends each file
 * through realUpload. realUpload fetches a signature from the app server and form-uploads the
 * file. Results collect in mResults, and the Callback gets onSuccess once every file of the batch
 * has a URL, or onFailure for each file that fails.
 */
package org.dalvonia.utilsactivitylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择图片并上传类
 */
public class ImageSelectModel {

    /**
     * These are weak references so the host can be released while the picker or an upload is
     * pending. Only one of the two is set, depending on which constructor ran.
     */
    private WeakReference<Activity> mActivity;
    private WeakReference<Fragment> mFragment;
    private Callback mCallback;//上传回调
    /**
     * Number of files in the current batch. onSuccess fires when mResults reaches this count.
     */
    private int size;
    private List<PictureInfo> mResults = new ArrayList<>();
    /**
     * Held for toasts, preferences and Luban's target directory.
     */
    private Context mContext;


    public ImageSelectModel(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mContext = activity;
    }

    public ImageSelectModel(Fragment fragment) {
        mFragment = new WeakReference<>(fragment);
        mContext = fragment.getContext();
    }


    /**
     * Earlier paths become preselected LocalMedia entries. A non-null config turns on cropping
     * with its aspect ratio and hides the crop toolbar. A null config disables cropping, and the
     * 1:1 ratio passed then has no effect.
     */
    public void start(int maxChooseNum, ArrayList<String> beforeList, ClipConfig config) {
        List<LocalMedia> list = new ArrayList<>();
        if (beforeList != null && beforeList.size() != 0) {
            for (String url : beforeList) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                list.add(media);
            }
        }

        boolean crop = config != null;
        PictureSelector selector = null;

        // Each constructor sets only one of the two references, so at most one of these branches
        // applies.
        if (mActivity != null) {
            selector = PictureSelector.create(mActivity.get());
        }
        if (mFragment != null) {
            selector = PictureSelector.create(mFragment.get());
        }
        if (selector == null) {
            throw new IllegalArgumentException("you must pass a activity or fragment");
        }

        selector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxChooseNum)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)
                .previewImage(true)//是否可预览图片
                .previewVideo(false)//是否可预览视频
                .enablePreviewAudio(false) //是否可播放音频
                .isCamera(true)//是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)
                .enableCrop(crop)
                .compress(true)//压缩
                .withAspectRatio(crop ? config.aspectX : 1, crop ? config.aspectY : 1)//裁剪比例
                .hideBottomControls(crop)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true或false
                .circleDimmedLayer(false)// 是否圆形裁剪 true或false
                .showCropFrame(true)//是否显示裁剪框  true或false
                .showCropGrid(true)//是否显示裁剪网格 true或false
                .openClickSound(false)// 是否开启点击声音,true或false
                .selectionMedia(list)
                .previewEggs(false) //单独预览时，是否显示相册上面的确认和选择，true或false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩 默认同步
                .rotateEnabled(false) //裁剪是否可旋转图片
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .isDragFrame(false)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * @param list     已经选择过的图片
     * @param callback 上传结果的回调
     */

    public void upload(List<LocalMedia> list, Callback callback) {
        // Batches must not overlap: size, mResults and mCallback are replaced on each call and are
        // read by every upload still in flight.
        this.size = list.size();
        mResults = new ArrayList<>();
        mCallback = callback;
        compress(list);
    }


    /**
     * 去请求UpYun的签名 进行上传
     */
    @SuppressWarnings("deprecation")
    private void realUpload(final File file) {
        HttpFactory.createHttpRequest()
                .getRequest("upyun/signature/get", null, new HttpCallback() {
                    @Override
                    public void onResponseSucceed(String result, int requestCode) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // Any code other than "40000" shows the response's hint text and
                            // reports onFailure for this file.
                            if (object.optString("code").equals("40000")) {
                                JSONObject list = object.optJSONObject("list");

                                String policy = list.optString("policy");
                                String signature = list.optString("signature");
                                String apiName = list.optString("operatorName");
                                final String callbackPath = list.optString("resDomain");
                                // resDomain is written to the imageurl preference on every
                                // signature fetch, replacing the earlier value.
                                LSharePreference.getInstance(mContext).setString("imageurl",callbackPath);
                                Logger.e("开始上传 "+file.getAbsolutePath());
                                UploadEngine.getInstance().formUpload(file, policy, apiName, signature, new UpCompleteListener() {
                                    @Override
                                    public void onComplete(boolean b, String s) {
                                        Logger.e(b + "---" + s);
                                        // A failed upload reports onFailure and adds no result, so
                                        // mResults never reaches size and onSuccess is not called
                                        // for this batch. Several failures call onFailure several
                                        // times.
                                        if (!b) {
                                            mCallback.onFailure();
                                            return;
                                        }
                                        try {
                                            JSONObject object1 = new JSONObject(s);
                                            String url = object1.optString("url");
                                            // Results are appended in completion order, which can
                                            // differ from the picked order. Storing the local path
                                            // lets the caller match each URL to its file.
                                            mResults.add(new PictureInfo(url, file.getAbsolutePath()));
                                            Logger.e("上传成功--" + url);
                                            // Example: with three files, the third completed
                                            // upload calls onSuccess with all three entries.
                                            if (size == mResults.size()) {//都完成了
                                                mCallback.onSuccess(mResults);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new UpProgressListener() {
                                    @Override
                                    public void onRequestProgress(long l, long l1) {
                                    }
                                });
                            }else{
                                Toast.makeText(mContext, object.optString("hint"), Toast.LENGTH_SHORT).show();
                                mCallback.onFailure();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRequestFailure(Request request, IOException e, int requestCode) {
                        // A network failure of the signature request shows a toast and reports
                        // onFailure for this file only.
                        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                        mCallback.onFailure();
                    }
                });
    }


    /**
     * 压缩
     */
    private void compress(List<LocalMedia> localMedias) {

        // ignoreBy(100) leaves files under 100 KB uncompressed, and compressed copies are written
        // to the app's private files directory.
        Luban.with(mContext).loadLocalMedia(localMedias)
                .ignoreBy(100)
                .setTargetDir(mContext.getFilesDir().toString())
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        Logger.e("onSuccess");
                        for (LocalMedia media : list) {
                            // Each file uses its compressed copy when one was made, otherwise its
                            // original path. Each upload starts its own signature request without
                            // waiting for the earlier ones.
                            realUpload(new File(media.isCompressed() ? media.getCompressPath() : media.getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error no upload starts and the Callback is not called.
                        e.printStackTrace();
                    }
                }).launch();
    }


    /**
     * Crop settings for start, which reads only aspectX and aspectY.
     */
    public static class ClipConfig {
        public int aspectX = 1;
        public int aspectY = 1;
        public int width;
        public int height;
    }

    /**
     * Pairs the URL returned by the upload with the local path of the file that was sent.
     */
    public static class PictureInfo {
        public PictureInfo(String url, String path) {
            this.url = url;
            this.path = path;
        }

        private String url;
        private String path;

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }
    }

    public interface Callback {
        void onSuccess(List<PictureInfo> result);

        void onFailure();
    }


}
