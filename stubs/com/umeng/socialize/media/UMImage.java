// Stand-in for UMeng share's UMImage (no registry serves it): an image to share (a URL, a file or a bitmap) with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Object mImage;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mImage = url;
    }

    public UMImage(Context context, java.io.File file) {
        mImage = file;
    }

    public UMImage(Context context, android.graphics.Bitmap bitmap) {
        mImage = bitmap;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
