/*
 * Share targets passed to ShareAble.share; ShareUtils maps each to an SDK platform.
 */
package org.dalvonia.utilslibrary.cardshare;

public enum SharePlatform {
    /**
     * 朋友圈
     */
    WXCircle,
    /**
     * 微信好友
     */
    WXFriend
}
