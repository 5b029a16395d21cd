/*
 * Lets the banner library load each slide through Glide.
 */
package org.dalvonia.utilslibrary.other;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载，交给 Glide
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed to Glide unchanged, so any model Glide accepts, such as a URL string or a
        // resource id, works.
        Glide.with(context).load(path).into(imageView);
    }
}
