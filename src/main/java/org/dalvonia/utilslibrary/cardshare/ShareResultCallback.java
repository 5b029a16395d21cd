/*
 * Optional hooks with empty defaults; ShareUI calls onGetSharePlatform on each tile tap.
 */
package org.dalvonia.utilslibrary.cardshare;

public abstract class ShareResultCallback {
    /**
     * 获取 所选平台信息
     */
    public void onGetSharePlatform(ShareMediator.Platform platform){}

    /**
     * 获取分享结果
     */
    public void onGetShareResult(){}
}
