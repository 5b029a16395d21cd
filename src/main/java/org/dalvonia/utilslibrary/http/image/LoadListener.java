/*
 * Callback that ImageLoader uses to report a loaded bitmap, with a drawable wrapping it, or a
 * failure.
 */
package org.dalvonia.utilslibrary.http.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 图片加载结果回调
 */
public interface LoadListener {

    void onLoadSuccess(Bitmap bitmap, Drawable drawable);

    void onLoadFailed(Drawable errorDrawable);
}
