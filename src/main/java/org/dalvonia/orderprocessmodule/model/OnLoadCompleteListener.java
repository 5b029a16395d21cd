package org.dalvonia.orderprocessmodule.model;

/**
 * Load callbacks: in progress, completed with untyped data, or failed with a message.
 */
public interface OnLoadCompleteListener {
    /**
     * 加载完成
     * @param quanData 加载完成的数据
     */
    void onLoadComplete(Object quanData);

    /**
     * 加载失败
     */
    void onLoadError(String errMsg);

    /**
     * 正在加载
     */
    void onLoadRequest(String msg);
}
