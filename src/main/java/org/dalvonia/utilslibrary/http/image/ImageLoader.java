/*
 * Loads images with Glide, either straight into an ImageView, optionally with options from
 * ImageConfig, or as a bitmap that is only handed to a LoadListener. One eager instance serves all
 * callers.
 */
package org.dalvonia.utilslibrary.http.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载，交给 Glide
 */
public class ImageLoader {

    private static final ImageLoader sInstance = new ImageLoader();

    public static ImageLoader getInstance() {
        return sInstance;
    }

    public void displayImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * config must not be null because its fields are read directly. The options are added only for
     * the fields that are set.
     */
    public void displayImage(final ImageView imageView, String url, final ImageConfig config) {
        RequestOptions options = new RequestOptions();
        if (config.corner > 0) {
            options = options.transform(new RoundedCorners(config.corner));
        }
        if (config.placeholder != 0) {
            options = options.placeholder(config.placeholder);
        }
        if (config.error != 0) {
            options = options.error(config.error);
        }
        // asBitmap lets the listener receive a Bitmap, which it also wraps as a BitmapDrawable
        // using the view's resources.
        Glide.with(imageView).asBitmap().load(url).apply(options).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (config.listener != null) {
                    // Passes the drawable the view holds at that moment, not the error drawable
                    // from config.
                    config.listener.onLoadFailed(imageView.getDrawable());
                }
                // Returning false lets Glide carry on and set the error drawable or the loaded
                // bitmap on the view after this listener.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (config.listener != null) {
                    config.listener.onLoadSuccess(resource, new BitmapDrawable(imageView.getResources(), resource));
                }
                return false;
            }
        }).into(imageView);
    }

    /**
     * 只取图片数据，不显示
     */
    public void loadImageData(final Context context, String url, final LoadListener listener) {
        // The CustomTarget is made without a size, so Glide loads the bitmap at its original size.
        // listener must not be null because it is called directly.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onLoadSuccess(resource, new BitmapDrawable(context.getResources(), resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onLoadFailed(errorDrawable);
            }

            // Left empty because the bitmap is only handed on and no view holds it that would have
            // to be cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
