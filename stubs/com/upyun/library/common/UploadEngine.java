// Stand-in for UpYun's UploadEngine (no cloud store here): the file goes to the server stand-in, at the app's own
// address (Constant.APP_BASE_URL, set from the "app_base_url" setting), as "upyun/form?policy=..." with the file as
// the body; the server keeps it under the policy's save-key and answers {"code":200,"url":<save-key>}, which is told
// on the main thread, after the whole file is reported sent.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.dalvonia.utilslibrary.other.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadEngine {

    private static final UploadEngine INSTANCE = new UploadEngine();

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    /**
     * The operator and signature are ignored here. UpYun's form upload sends them with the policy
     * to authorize the request.
     */
    public void formUpload(final File file, final String policy, String operator, String signature,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String body;
                if (!file.isFile()) {
                    body = "{\"code\":404,\"message\":\"file not found\"}";
                } else {
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL(Constant.APP_BASE_URL + "upyun/form?policy="
                                + URLEncoder.encode(policy == null ? "" : policy, "UTF-8")).openConnection();
                        c.setRequestMethod("POST");
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/octet-stream");
                        try (OutputStream out = c.getOutputStream()) {
                            out.write(read(new FileInputStream(file)));
                        }
                        ok = c.getResponseCode() == HttpURLConnection.HTTP_OK;
                        body = new String(read(ok ? c.getInputStream() : c.getErrorStream()), "UTF-8");
                    } catch (IOException e) {
                        body = "{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}";
                    }
                }
                final boolean done = ok;
                final String result = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress comes in a single call, and only when the upload succeeded.
                        // UpYun's engine reports progress as the bytes go out.
                        if (done) {
                            progressListener.onRequestProgress(file.length(), file.length());
                        }
                        completeListener.onComplete(done, result);
                    }
                });
            }
        }).start();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream from = in) {
                byte[] buf = new byte[8192];
                for (int n; (n = from.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        }
        return out.toByteArray();
    }
}
