/*
 * Sends app requests through the shared OkHttp client with parameters encrypted by
 * RSAUtils.publicEncrypt, and returns replies to HttpCallback on the main thread. getRequest and
 * postRequest build the URL and parameters from the tag and enqueue the call; onResponse reads the
 * body and, for app tags, decrypts it. deliverDataSuccess and deliverDataFailure post the outcome
 * through a main-looper handler, and a success is first screened for code 40004, which is posted
 * as a RefreshDataEvent instead of reaching the callback.
 */
package org.dalvonia.utilslibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;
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
 * 网络请求，包含加密
 */
public class HttpWithEncrypt implements HttpRequestStrategy {

    private Context mContext;
    private Handler mHandler;
    private OkHttpClient mClient;
    private String mBaseUrl;
    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully built
     * instance.
     */
    private static volatile HttpWithEncrypt sInstance;

    public static HttpWithEncrypt getInstance() {
        if (sInstance == null) {
            synchronized (HttpWithEncrypt.class) {
                if (sInstance == null) {
                    sInstance = new HttpWithEncrypt();
                }
            }
        }
        return sInstance;
    }

    private HttpWithEncrypt() {
        mContext = UtilsLibraryApplication.getContext();
        // OkHttp calls back on its worker threads; this main-looper handler moves every delivery
        // to the main thread.
        mHandler = new Handler(Looper.getMainLooper());
        mClient = NetUtil.getOkHttpClient();
        mBaseUrl = Constant.APP_BASE_URL;
    }

    private void deliverDataSuccess(final HttpCallback callBack, final String result, final int type) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null result, as left by a JSON parse failure in onResponse, turns into a toast
                // and onRequestFailure with a null request.
                if (result == null) {
                    ToastUtils.showShortToast(mContext, "服务器繁忙,请稍等再试");
                    deliverDataFailure(callBack, null, new IOException("服务器繁忙,请稍等再试"), type);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // This check runs for every tag, external URLs included. A code of 40004
                        // posts RefreshDataEvent("gotohome") and the callback never runs. A body
                        // that is not JSON, or that lacks code, throws JSONException; the
                        // exception is logged and the callback still gets the raw result.
                        if (jsonObject.getString("code")
                                .equals("40004")) {
                            EventBus.getDefault().post(new RefreshDataEvent("gotohome"));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (callBack != null) {
                        callBack.onResponseSucceed(result, type);
                    }
                }
            }
        });
    }

    private void deliverDataFailure(final HttpCallback callBack, final Request request, final IOException e, final int type) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onRequestFailure(request, e, type);
                }
            }
        });
    }

    @Override
    public void getRequest(String url, Map<String, String> params, final HttpCallback callback, final int type) {
        // A tag below 10086 marks an app API call. The base URL is prefixed, common fields are
        // added, and the whole map is sent as JSON, encrypted and URL-encoded into one "param"
        // query value. From 10086 up, the URL is used as given and params are added to its query
        // as they are.
        if (type < 10086) {
            url = mBaseUrl + url;
            if (params == null) {
                params = new HashMap<>();
            }
            // These four fields go into the caller's own map when one is given, so the caller sees
            // them afterward.
            params.put("project_id", Constant.getProjectId(UtilsLibraryApplication.getContext()));
            params.put("token", UserUtil.getToken(mContext));
            params.put("phpVersion", "2400");
            params.put("platform", "android");
            // The JSON is encrypted and then URL-encoded so that the ciphertext survives as a
            // single query value.
            url += "?param=" + URLEncoder.encode(RSAUtils
                .publicEncrypt(new Gson().toJson(params)));
        } else if (params != null) {
            url = NetUtil.withQuery(url, params);
        }
        // Only key names are logged here, not values.
        Logger.e("所有的参数" + (params == null ? null : params.keySet()));
        // Final because the callbacks below pass it to onRequestFailure.
        final Request request = new Request.Builder().url(url).build();
        final long startTime = System.currentTimeMillis();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e(e);
                deliverDataFailure(callback, request, e, type);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = null;
                try {
                    // string() reads and closes the body; an IOException here goes to
                    // onRequestFailure and ends processing.
                    result = response.body().string();
                    Logger.e("原 response :" + result);
                    if (type < 10086) {
                        // App API replies carry their payload encrypted in a JSON field named
                        // param; a missing field or a non-JSON body throws JSONException and
                        // leaves result null.
                        result = new JSONObject(result).getString("param");
                        result = RSAUtils.publicDecrypt(result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    result = null;
                } catch (IOException e) {
                    Logger.e(e);
                    // Returns after reporting, so the failure callback is not followed by a
                    // success delivery.
                    deliverDataFailure(callback, request, e, type);
                    return;
                }
                // Elapsed time runs from enqueue until the body has been read, in milliseconds.
                long endTime = System.currentTimeMillis();
                Logger.e("   \n");
                Logger.e("---------------------Request Log Start---------------------");
                Logger.e("| " + request.toString());
                Logger.e("| Response:" + result);
                Logger.e("---------------------Request Log End:" + (endTime - startTime) + "毫秒---------------------");
                Logger.e("   \n");

                deliverDataSuccess(callback, result, type);
            }
        });
    }

    @Override
    public void postRequest(String url, Map<String, String> params, final HttpCallback callback, final int type) {
        // Unlike GET, only the base URL prefix depends on the tag; the common fields and
        // encryption apply to every POST, tags from 10086 up included.
        if (type < 10086) {
            url = mBaseUrl + url;
        }
        Logger.e("realParams  原数据 " + params);
        if (params == null) {
            params = new HashMap<>();
        }
        // As in GET, the caller's map itself receives these fields.
        params.put("project_id", Constant.getProjectId(UtilsLibraryApplication.getContext()));
        params.put("token", UserUtil.getToken(mContext));
        params.put("phpVersion", "2400");
        params.put("platform", "android");
        Logger.e("所有的参数" + params.keySet());
        FormBody.Builder builder = new FormBody.Builder();
        String realParams = RSAUtils.publicEncrypt(new Gson().toJson(params));
        Logger.e("realParams 加密后 " + realParams);
        // The encrypted JSON travels as the single form field param, and FormBody applies the form
        // encoding.
        builder.add("param", realParams);
        final Request request = new Request.Builder().url(url).post(builder.build()).build();
        final long startTime = System.currentTimeMillis();
        mClient.newCall(request).enqueue(
            new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger.e(e);
                    deliverDataFailure(callback, request, e, type);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = null;
                    try {
                        result = response.body().string();
                        // Reply handling matches GET: only tags below 10086 unwrap and decrypt
                        // param, and a JSONException leaves result null, so delivery ends in a
                        // toast and a failure.
                        if (type < 10086) {
                            result = new JSONObject(result).getString("param");
                            result = RSAUtils.publicDecrypt(result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result = null;
                    } catch (IOException e) {
                        Logger.e(e);
                        deliverDataFailure(callback, request, e, type);
                        return;
                    }
                    long endTime = System.currentTimeMillis();
                    Logger.e("   \n");
                    Logger.e("---------------------Request Log Start---------------------");
                    Logger.e("| " + request.toString());
                    Logger.e("| Response:" + result);
                    Logger.e("---------------------Request Log End:" + (endTime - startTime) + "毫秒---------------------");
                    Logger.e("   \n");

                    deliverDataSuccess(callback, result, type);
                }
            }
        );
    }

    @Override
    public void getRequest(String url, Map<String, String> params, final HttpCallback callback) {
        // Tag 0 selects the app API path: base URL prefix, common fields and encryption.
        getRequest(url, params, callback, 0);
    }

    @Override
    public void postRequest(String url, Map<String, String> params, final HttpCallback callback) {
        // Tag 0 here likewise adds the base URL prefix.
        postRequest(url, params, callback, 0);
    }
}
