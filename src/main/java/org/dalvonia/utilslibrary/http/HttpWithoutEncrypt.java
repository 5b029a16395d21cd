/*
 * Sends GET and POST requests through the shared OkHttp client and hands the raw response text to
 * an HttpCallback on the main thread. A public call first applies the base address and common
 * parameters when type is below 10086, then builds a Request and passes it to execute. execute
 * enqueues it asynchronously, logs the request and response, and posts every outcome through a
 * main-looper Handler. A body whose JSON "code" is "40004" is turned into a RefreshDataEvent on
 * EventBus instead of a callback. One lazily created instance holds the context, handler, client
 * and base address.
 */
package org.dalvonia.utilslibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.utilslibrary.UtilsLibraryApplication;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求，不加密：GET 参数放在查询串，POST 参数为表单字段，返回原样交给回调。
 * 与 HttpWithEncrypt 一样，tag 小于 10086 时加上基础地址和公共参数。
 */
public class HttpWithoutEncrypt implements HttpRequestStrategy {

    /**
     * The application context from UtilsLibraryApplication, used only to read the project id and
     * token for the common parameters.
     */
    private Context mContext;
    /**
     * Bound to the main looper so callbacks and EventBus posts run on the UI thread, not on
     * OkHttp's worker thread.
     */
    private Handler mHandler;
    private OkHttpClient mClient;
    /**
     * Read from Constant.APP_BASE_URL once, in the constructor, so a later change to that field
     * does not reach an instance that already exists.
     */
    private String mBaseUrl;
    private static volatile HttpWithoutEncrypt sInstance;

    /**
     * Double-checked locking; the volatile field keeps a second thread from seeing a partly built
     * instance.
     */
    public static HttpWithoutEncrypt getInstance() {
        if (sInstance == null) {
            synchronized (HttpWithoutEncrypt.class) {
                if (sInstance == null) {
                    sInstance = new HttpWithoutEncrypt();
                }
            }
        }
        return sInstance;
    }

    private HttpWithoutEncrypt() {
        mContext = UtilsLibraryApplication.getContext();
        mHandler = new Handler(Looper.getMainLooper());
        mClient = NetUtil.getOkHttpClient();
        mBaseUrl = Constant.APP_BASE_URL;
    }

    /**
     * Puts four entries into the caller's own map, or into a new HashMap when it is null. Because
     * they are written last, they replace any caller entries with the same keys.
     */
    private Map<String, String> addCommonParams(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("project_id", Constant.getProjectId(mContext));
        params.put("token", UserUtil.getToken(mContext));
        params.put("phpVersion", "2400");
        params.put("platform", "android");
        return params;
    }

    @Override
    public void getRequest(String url, Map<String, String> params, HttpCallback callback, int type) {
        // Example: type 0 and url "index/category" become the base address plus "index/category",
        // with project_id, token, phpVersion and platform in the query; a type of 10086 or more
        // keeps the url as given.
        if (type < 10086) {
            url = mBaseUrl + url;
            params = addCommonParams(params);
        }
        // Only a type of 10086 or more can reach here with null params, and then the url is sent
        // unchanged.
        if (params != null) {
            url = NetUtil.withQuery(url, params);
        }
        execute(new Request.Builder().url(url).build(), callback, type);
    }

    /**
     * Uses type 0, so the base address and common parameters are always applied.
     */
    @Override
    public void getRequest(String url, Map<String, String> params, HttpCallback callback) {
        getRequest(url, params, callback, 0);
    }

    @Override
    public void postRequest(String url, Map<String, String> params, HttpCallback callback, int type) {
        if (type < 10086) {
            url = mBaseUrl + url;
            params = addCommonParams(params);
        }
        FormBody.Builder builder = new FormBody.Builder();
        // Null params become an empty form, and entries with null values are left out of the body.
        for (Map.Entry<String, String> e : (params != null ? params : new HashMap<String, String>()).entrySet()) {
            if (e.getValue() != null) {
                builder.add(e.getKey(), e.getValue());
            }
        }
        execute(new Request.Builder().url(url).post(builder.build()).build(), callback, type);
    }

    @Override
    public void postRequest(String url, Map<String, String> params, HttpCallback callback) {
        postRequest(url, params, callback, 0);
    }

    /**
     * Returns "" for text that is not a JSON object, so such responses still reach
     * onResponseSucceed.
     */
    private static String codeOf(String result) {
        try {
            return new JSONObject(result).optString("code");
        } catch (JSONException e) {
            return "";
        }
    }

    private void execute(final Request request, final HttpCallback callback, final int type) {
        Logger.e("| " + request.toString());
        // enqueue runs the call on OkHttp's thread; both callbacks below move their results to
        // mHandler.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Logger.e(e);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFailure(request, e, type);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result;
                try {
                    // A failure while reading the body goes through the same onFailure path, so
                    // the caller sees onRequestFailure instead of a partial result.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                Logger.e("| Response:" + result);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 与加密版相同：code "40004" 通知回到首页，不再回调
                        if ("40004".equals(codeOf(result))) {
                            // In the "40004" case callback is never called, so a caller waiting on
                            // the callback gets nothing.
                            EventBus.getDefault().post(new RefreshDataEvent("gotohome"));
                            return;
                        }
                        if (callback != null) {
                            callback.onResponseSucceed(result, type);
                        }
                    }
                });
            }
        });
    }
}
