package org.dalvonia.utilslibrary.http;

import java.util.Map;

/**
 * 功能: HTTP请求接口
 */
public interface HttpRequestStrategy {

    /**
     * 发送GET请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param callback 请求回调
     * @param type  回调标记
     */
    void getRequest(String url, Map<String, String> params, HttpCallback callback, int type);

    /**
     * This uses the default tag. In HttpWithEncrypt that tag is 0, which takes the base-URL and
     * encrypted path.
     */
    void getRequest(String url, Map<String, String> params, HttpCallback callback);

    /**
     * 发送POST请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param callback 请求回调
     * @param type  回调标记
     */
    void postRequest(String url, Map<String, String> params, HttpCallback callback, int type);

    /**
     * This uses the default tag, as the GET form does.
     */
    void postRequest(String url, Map<String, String> params, HttpCallback callback);
}
