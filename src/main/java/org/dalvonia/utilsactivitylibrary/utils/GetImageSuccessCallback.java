/*
 * Lets the host receive the picked pictures together with the request code they were asked with.
 */
package org.dalvonia.utilsactivitylibrary.utils;

import java.util.List;

public interface GetImageSuccessCallback {
    /**
     * 选择了图片的回调
     *
     * @param requestCode 请求码
     */
    void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> list);
}
