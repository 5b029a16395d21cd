// Stand-in for UMeng share's SHARE_MEDIA (no registry serves it): the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
