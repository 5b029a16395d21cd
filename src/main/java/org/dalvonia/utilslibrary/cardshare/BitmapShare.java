/*
 * Wraps a context and a bitmap as a ShareAble; share hands both to ShareUtils.shareBitmap, which
 * saves the image first and then shares it.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapShare implements ShareAble {
    private Context context;
    private Bitmap bitmap ;

    public BitmapShare(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public void share(SharePlatform platform) {
        new ShareUtils().shareBitmap(context, bitmap, platform);
    }
}
