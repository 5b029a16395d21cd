// Stand-in for PictureSelector 2.x's Luban (no registry serves it): re-encodes each picked image larger than ignoreBy KB as a JPEG in the target dir, on the calling thread.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class Luban {

    private final Context mContext;
    private List<LocalMedia> mMedias;
    private int mIgnoreBy = 100;
    private String mTargetDir;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban loadLocalMedia(List<LocalMedia> medias) {
        mMedias = medias;
        return this;
    }

    public Luban ignoreBy(int kb) {
        mIgnoreBy = kb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Compresses and calls back on the caller's thread, unlike Luban, which works on a background
     * thread and reports on the main thread.
     */
    public void launch() {
        mListener.onStart();
        try {
            for (LocalMedia media : mMedias) {
                File source = new File(media.getPath());
                // Decodes at full size with no downscaling, unlike Luban, which picks a sample
                // size from the image's dimensions.
                Bitmap bitmap = source.length() > mIgnoreBy * 1024L ? BitmapFactory.decodeFile(source.getPath()) : null;
                if (bitmap == null) {
                    continue;
                }
                File target = new File(mTargetDir != null ? mTargetDir : mContext.getCacheDir().getPath(),
                        System.currentTimeMillis() + "_" + source.getName() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                }
                media.setCompressPath(target.getPath());
                media.setCompressed(true);
            }
        } catch (IOException e) {
            mListener.onError(e);
            return;
        }
        mListener.onSuccess(mMedias);
    }
}
