/*
 * Turns one GET request into a LiveData that receives exactly one NetEntity, built from the
 * response code, hint and parsed entity. The request goes through whatever strategy HttpFactory
 * returns, and the callbacks fill a new MutableLiveData, which is returned at once before the
 * request finishes.
 */
package org.dalvonia.utilslibrary.http;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.utilslibrary.base.NetEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据来自网络：GET 请求，code 为 "40000" 时解析出实体，否则实体为 null、hint 为提示
 */
public class NetDataRepository<T> implements DataRepository<T> {

    @Override
    public LiveData<NetEntity<T>> getData(String url, Map<String, String> params, final Class<T> clazz) {
        // A new LiveData for each call; nothing is cached or shared between calls.
        final MutableLiveData<NetEntity<T>> data = new MutableLiveData<>();
        // The three-argument getRequest uses type 0, which in HttpWithoutEncrypt adds the base
        // address and common parameters. That strategy also skips the callback for code "40004",
        // and then this LiveData is never set.
        HttpFactory.createHttpRequest().getRequest(url, params, new HttpCallback() {
            @Override
            public void onRequestFailure(Request request, IOException e, int requestId) {
                // setValue must run on the main thread; HttpWithoutEncrypt delivers its callbacks
                // there through a main-looper Handler.
                data.setValue(new NetEntity<T>("", "网络异常，请稍后再试", null));
            }

            @Override
            public void onResponseSucceed(String response, int requestId) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    // Only code "40000" parses the whole response into clazz with fastjson; any
                    // other code keeps the server's code and hint with a null entity.
                    T entity = "40000".equals(code) ? JSON.parseObject(response, clazz) : null;
                    data.setValue(new NetEntity<>(code, object.optString("hint"), entity));
                } catch (JSONException e) {
                    // Text that is not a JSON object yields an empty code with a data-error hint.
                    data.setValue(new NetEntity<T>("", "数据异常", null));
                }
            }
        });
        return data;
    }
}
