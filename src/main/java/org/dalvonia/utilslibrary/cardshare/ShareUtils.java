/*
 * Sends content to the WEIXIN targets through the Umeng ShareAction API. A link share is built and
 * sent at once. A bitmap share first writes the bitmap as a PNG into the external cache directory
 * on a background executor. It then returns to the main thread to end the loading state and share
 * that file with a 150x150 thumbnail. Both paths cast the context to Activity, and every share
 * reports to one listener whose callbacks do nothing.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fyp.routeapi.DefaultThreadExecutor;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;

public class ShareUtils {
    /**
     * Share outcomes stop here; nothing is passed on to ShareResultCallback.
     */
    private UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 发布朋友圈、微信好友
     */
    public void shareBitmap(Context context, Bitmap bitmap, SharePlatform platform) {
        // A context that is not an Activity fails here. The cast below also requires a
        // BaseActivity for the loading calls.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context reference must be an activity");
        }
        BaseActivity activity = (BaseActivity) context;
        // The loading state stays on until the saved file is handed to the share.
        activity.startLoad(0);
        // With the cache directory as the target folder, the file gets a timestamp name and no
        // media scan broadcast, so it stays out of the gallery.
        DefaultThreadExecutor.getInstance().execute(new SaveImageTask(
                context, bitmap, null, context.getExternalCacheDir(),
                new SaveImageTask.SaveImageCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The save ends on the executor thread; the loading view and the share
                        // belong on the main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.stopLoad();
                                UmShareBitmap(context, file.getAbsolutePath(), platform);
                            }
                        });
                    }
                }
        ));
    }

    public void shareLink(Context context, BaseShareParam param, SharePlatform platform) {
        UMWeb web = new UMWeb(param.shareUrl);
        web.setTitle(param.shareTitle);
        String content = param.shareContent;
        // An empty description falls back to the app name. A missing img uses the bundled logo as
        // the thumbnail; otherwise img is given to UMImage as it is.
        if (content == null || content.length() == 0) {
            content = context.getString(R.string.app_name);
        }
        web.setDescription(content);
        UMImage umImage = null;
        if (param.img != null && param.img.length() != 0) {
            umImage = new UMImage(context, param.img);
        } else {
            umImage = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
        }
        web.setThumb(umImage);
        ShareAction action = new ShareAction(((Activity) context));
        // SharePlatform has only these two values, so one of the branches always sets the target.
        if (platform == SharePlatform.WXCircle) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (platform == SharePlatform.WXFriend) {
            action.setPlatform(SHARE_MEDIA.WEIXIN);
        }
        action.setCallback(listener).
                withMedia(web).share();
    }

    private void UmShareBitmap(Context context, String path, SharePlatform platform) {
        UMImage image = new UMImage(context, new File(path));
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The thumbnail is forced to 150x150 pixels whatever the aspect ratio, with filtering on.
        // The full file is still the shared image.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        image.setThumb(new UMImage(context, thumb));
        ShareAction action = new ShareAction(((Activity) context));
        if (platform == SharePlatform.WXCircle) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (platform == SharePlatform.WXFriend) {
            action.setPlatform(SHARE_MEDIA.WEIXIN);
        }
        action.setCallback(listener).
                withMedia(image).share();
    }
}
