/*
 * init sets up the Umeng SDK for a phone device, turns its logging on and registers the WEIXIN app
 * credentials that the share calls rely on. deleteAuthor removes the stored WEIXIN authorization.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMInitConfig {
    public static void init(Context context){
        /**
         * 初始化common库
         * 参数1:上下文，必须的参数，不能为空
         * 参数2:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
         * 参数3:Push推送业务的secret 填充Umeng Message Secret对应信息
         */
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");

        UMConfigure.setLogEnabled(true);
        // 微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    public static void deleteAuthor(Context context){
        // The context is cast here, so it must be an Activity.
        UMShareAPI.get(context).deleteOauth((Activity)context,SHARE_MEDIA.WEIXIN,null);
    }
}
