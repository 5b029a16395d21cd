/*
 * Chooses the request strategy from Constant.IS_NEED_ENCRYPT: the encrypting singleton when it is
 * true, otherwise the unencrypted one.
 */
package org.dalvonia.utilslibrary.http;

import org.dalvonia.utilslibrary.other.Constant;

/**
 * 功能: HTTP请求工厂类
 */
public class HttpFactory {

    public static HttpRequestStrategy createHttpRequest() {
        if (!Constant.IS_NEED_ENCRYPT) {
            return HttpWithoutEncrypt.getInstance();
        } else {
            return HttpWithEncrypt.getInstance();
        }
    }
}
