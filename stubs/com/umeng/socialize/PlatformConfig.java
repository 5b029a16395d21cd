// Stand-in for UMeng share's PlatformConfig (no registry serves it): keeps the WeChat app id and secret that sign-in uses.
package com.umeng.socialize;

public class PlatformConfig {

    static String sWeixinId;
    static String sWeixinSecret;

    public static void setWeixin(String id, String secret) {
        sWeixinId = id;
        sWeixinSecret = secret;
    }
}
