package org.dalvonia.utilslibrary.http;

import java.io.IOException;

import okhttp3.Request;

/**
 * 功能: HTTP请求回调接口
 */
public interface HttpCallback {

    /**
     * HTTP请求失败时的回调
     *
     * @param request   请求对象
     * @param e         exception
     * @param requestId 表示与此次请求对应的某个动作
     */
    void onRequestFailure(Request request, IOException e, int requestId);

    /**
     * @param response  服务器返回对象
     * @param requestId 表示与此次请求对应的某个动作
     */
    void onResponseSucceed(String response, int requestId);
}
