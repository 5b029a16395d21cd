// Stand-in for PictureSelector 2.x's Luban OnCompressListener (no registry serves it): told when compression starts, ends or fails.
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnCompressListener {
    void onStart();

    void onSuccess(List<LocalMedia> list);

    void onError(Throwable e);
}
