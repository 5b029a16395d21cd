/*
 * Creates one shared OkHttpClient on first use and adds query parameters to a URL with HttpUrl.
 */
package org.dalvonia.utilslibrary.http;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 共用的 OkHttpClient
 */
public class NetUtil {

    private static OkHttpClient sClient;

    /**
     * synchronized so two threads on first use cannot build two clients; the timeouts are 15 s to
     * connect and 20 s for each read and write.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /** The address with these parameters added to its query. */
    static String withQuery(String url, Map<String, String> params) {
        // Existing query parameters in url are kept, and each entry is appended and
        // percent-encoded by HttpUrl.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }
}
