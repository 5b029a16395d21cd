// Stand-in for UpYun's UploadEngine (no cloud store here): sends nothing; on the main thread it reports the whole file as sent and answers success with {"code":200,"url":<save-key>}, the save-key read from the Base64 JSON policy ("/" + file name if it has none).
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class UploadEngine {

    private static final UploadEngine INSTANCE = new UploadEngine();

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(final File file, final String policy, String operator, String signature,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!file.isFile()) {
                    completeListener.onComplete(false, "{\"code\":404,\"message\":\"file not found\"}");
                    return;
                }
                String url = "/" + file.getName();
                try {
                    url = new JSONObject(new String(Base64.decode(policy, Base64.DEFAULT), "UTF-8")).optString("save-key", url);
                } catch (JSONException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                    // Not a policy this stand-in can read: the file name stands in for the key.
                }
                progressListener.onRequestProgress(file.length(), file.length());
                try {
                    completeListener.onComplete(true, new JSONObject().put("code", 200).put("url", url).toString());
                } catch (JSONException e) {
                    completeListener.onComplete(false, e.toString());
                }
            }
        });
    }
}
