// Stand-in for PictureSelector 2.x's PictureSelector (no registry serves it): starts PictureSelectorActivity for a result and reads the picked files back; the gallery options are accepted and left unused but for maxSelectNum.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    static final String EXTRA_MAX = "picture_max_select";
    static final String EXTRA_RESULT = "picture_result";

    private final Activity mActivity;
    private final Fragment mFragment;
    private int mMaxSelectNum = 9;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * The library passes back full LocalMedia records with type and size. Here only paths travel
     * through the Intent, so each LocalMedia built carries nothing but its path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths != null) {
            for (String path : paths) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                result.add(media);
            }
        }
        return result;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class).putExtra(EXTRA_MAX, mMaxSelectNum);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector openGallery(int mimeType) { return this; }
    public PictureSelector imageSpanCount(int count) { return this; }
    public PictureSelector selectionMode(int mode) { return this; }
    public PictureSelector previewImage(boolean enable) { return this; }
    public PictureSelector previewVideo(boolean enable) { return this; }
    public PictureSelector enablePreviewAudio(boolean enable) { return this; }
    public PictureSelector isCamera(boolean enable) { return this; }
    public PictureSelector imageFormat(String suffix) { return this; }
    public PictureSelector isZoomAnim(boolean enable) { return this; }
    public PictureSelector sizeMultiplier(float multiplier) { return this; }
    public PictureSelector enableCrop(boolean enable) { return this; }
    public PictureSelector compress(boolean enable) { return this; }
    public PictureSelector withAspectRatio(int x, int y) { return this; }
    public PictureSelector hideBottomControls(boolean hide) { return this; }
    public PictureSelector isGif(boolean enable) { return this; }
    public PictureSelector freeStyleCropEnabled(boolean enable) { return this; }
    public PictureSelector circleDimmedLayer(boolean enable) { return this; }
    public PictureSelector showCropFrame(boolean show) { return this; }
    public PictureSelector showCropGrid(boolean show) { return this; }
    public PictureSelector openClickSound(boolean enable) { return this; }
    public PictureSelector selectionMedia(List<LocalMedia> selected) { return this; }
    public PictureSelector previewEggs(boolean enable) { return this; }
    public PictureSelector minimumCompressSize(int kb) { return this; }
    public PictureSelector synOrAsy(boolean async) { return this; }
    public PictureSelector rotateEnabled(boolean enable) { return this; }
    public PictureSelector scaleEnabled(boolean enable) { return this; }
    public PictureSelector isDragFrame(boolean enable) { return this; }
}
