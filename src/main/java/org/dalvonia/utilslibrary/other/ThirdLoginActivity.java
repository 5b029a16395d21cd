/*
 * Runs a WeChat login through the UMeng social SDK and returns the result to the activity that
 * started it. onCreate starts OAuth. The listener's onComplete builds a userinfo request from the
 * returned access_token and openid, and the HTTP callbacks then finish the activity. A successful
 * response body goes back in the "data" extra with RESULT_OK. An auth error, a cancel or a failed
 * request each finish with result code -2 and no data.
 */
package org.dalvonia.utilslibrary.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;

/**
 * des:第三方登录完整流程回调activity
 */
public class ThirdLoginActivity extends Activity implements HttpCallback {

    private UMShareAPI mShareAPI;

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map < String, String > data) {
            Logger.e("调起微信成功返回");
            // The base URL is read from the wechat_api_url preference, with the public WeChat API
            // host as the default; it must end in "/" so that "sns/userinfo" joins correctly.
            String url = LSharePreference.getInstance(ThirdLoginActivity.this).getString("wechat_api_url", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + data.get("access_token") +
                    "&openid=" + data.get("openid");
            // 10087 is passed as the request id; neither response callback checks it.
            HttpFactory.createHttpRequest().getRequest(url, null, ThirdLoginActivity.this, 10087);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            // -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a
            // failed login apart from a plain back-out.
            setResult(-2, null);
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            setResult(-2, null);
            finish();

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareAPI = UMShareAPI.get(this);
        //调起微信授权登录
        mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    @Override
    public void onResponseSucceed(String response, int requestId) {
        Intent intent = new Intent();
        intent.putExtra("data", response);
        // The caller reads the response from the "data" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestId) {
        setResult(-2, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11101 with non-null data is forwarded to the SDK; all other results go
        // only to the superclass.
        if ((data != null) && (requestCode == 11101)) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
