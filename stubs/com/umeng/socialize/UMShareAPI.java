// Stand-in for UMeng share's UMShareAPI (no WeChat here): sign-in answers, on the main thread, with a stand-in account (openid and access_token made from the WeChat app id set in PlatformConfig), not a real WeChat account; without an app id it reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;

    private static UMShareAPI sInstance;

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String appId = PlatformConfig.sWeixinId;
                if (appId == null || appId.isEmpty()) {
                    listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException("no WeChat app id configured"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", "openid_" + appId);
                data.put("uid", "openid_" + appId);
                data.put("access_token", "token_" + Integer.toHexString((appId + PlatformConfig.sWeixinSecret).hashCode()));
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
