/*
 * Base for share cards. share renders the view from getShareUI into a bitmap and passes it to
 * ShareUtils for the chosen platform. save renders a given view and writes it through
 * SaveImageTask on a background executor, then shows a toast on the UI thread. Subclasses supply
 * getView.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.fyp.routeapi.DefaultThreadExecutor;

import java.io.File;

import org.dalvonia.utilslibrary.cardshare.SaveAble;
import org.dalvonia.utilslibrary.cardshare.SaveImageTask;
import org.dalvonia.utilslibrary.cardshare.SharePlatform;
import org.dalvonia.utilslibrary.cardshare.ShareUtils;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 小卡片基类
 */
public abstract class Card implements  SaveAble {

    protected Context context;
    private int mShareWidth;

    public Card(Context context) {
        this.context = context;
        // The share width is three quarters of the screen width, so 1080 px gives 810. It is used
        // only when the share view has not been measured.
        mShareWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f);

    }


    @Override
    public void share(SharePlatform platform) {
        ShareUtils shareUtils = new ShareUtils();
        View shareView = getShareUI();
        // A view that has not been measured reports zero width or height, so it is laid out at
        // mShareWidth before it is turned into a bitmap.
        if (shareView.getWidth() == 0 || shareView.getHeight() == 0) {
            CommonUtil.layoutView(shareView, mShareWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        shareUtils.shareBitmap(context, CommonUtil.loadBitmapFromView(shareView), platform);
    }

    @Override
    public void save(View view) {
        Bitmap bitmap = CommonUtil.loadBitmapFromView(view);
        DefaultThreadExecutor.getInstance().execute(new SaveImageTask(context, bitmap, new SaveImageTask.SaveImageCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File f) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtil.Toast(context, "保存成功");
                    }
                });

            }
        }));
    }

    public abstract View getView();

}
