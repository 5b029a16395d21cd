// Stand-in for UMeng share's ShareAction (no WeChat here): share() sends nothing and reports success to the callback on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private Object mMedia;

    /**
     * The activity is ignored; UMeng uses it to open the target app.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                mListener.onStart(mPlatform);
                if (mPlatform == null || mMedia == null) {
                    mListener.onError(mPlatform, new IllegalStateException("no platform or media"));
                } else {
                    // onCancel is never called here, unlike UMeng, where backing out of the target
                    // app cancels.
                    mListener.onResult(mPlatform);
                }
            }
        });
    }
}
