/*
 * WebView subclass built on the com.tencent.smtt engine that applies fixed settings in every
 * constructor and forwards page events to one optional OnLoadListener. initSetting installs
 * WebClient and ChromeClient, and both read mListener on each event, so the listener can be set or
 * replaced at any time. Link loads are offered to the listener first and otherwise load in this
 * view. File-chooser requests give the engine's callback to the listener and then open a system
 * file picker from the hosting activity.
 */
package org.dalvonia.utilsactivitylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.dalvonia.utilslibrary.other.Logger;

@SuppressWarnings("deprecation")
public class X5WebView extends WebView {


    /**
     * Stays null until setOnLoadListener is called, and every forwarding method checks for null.
     */
    private OnLoadListener mListener;

    /**
     * Needs an Activity context. The picker result returns to that activity's onActivityResult
     * with request code 0, and nothing in this class passes it to the ValueCallback given to
     * onFileChooser.
     */
    private void openFileChooseProcess() {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("you must use this  method in  activity");
        }
        Activity activity = (Activity) context;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(i, "choose file")
                , 0);
    }

    /**
     * 监听事件
     */
    public interface OnLoadListener {

        void onPageFinished(WebView webView, String url);

        void onPageStarted(WebView webView, String url, Bitmap favicon);

        void onProgressChanged(int progress);

        void onReceiveTitle(WebView webView, String title);

        void onFileChooser(ValueCallback<Uri[]> valueCallback);

        void onReceiveError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError);

        /**
         * @return 是否自行处理url跳转
         */
        boolean onClickUrl(WebView webView, String url);
    }

    /**
     * No-op defaults let a caller override only the events it needs. onFileChooser answers null at
     * once, which ends the page's file request with no file.
     */
    public static class OnLoadListenerAdapter implements OnLoadListener {

        @Override
        public void onPageFinished(WebView webView, String url) {

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public void onProgressChanged(int progress) {

        }

        @Override
        public void onReceiveTitle(WebView webView, String title) {

        }

        @Override
        public void onFileChooser(ValueCallback<Uri[]> valueCallback) {
            valueCallback.onReceiveValue(null);
        }

        @Override
        public void onReceiveError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

        }

        @Override
        public boolean onClickUrl(WebView webView, String url) {
            return false;
        }
    }

    public X5WebView(Context context) {
        super(context);
        initSetting();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();

    }

    public X5WebView(Context context, AttributeSet attrs, int arg2) {
        super(context, attrs, arg2);
        initSetting();
    }


    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }


    private void initSetting() {
        WebSettings settings = getSettings();
        settings.setAllowFileAccess(true);
        // Both clients are installed before any page loads, so no event is missed by the listener
        // forwarding.
        setWebViewClient(new WebClient());
        setWebChromeClient(new ChromeClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);//显示缩放控件
        settings.setUseWideViewPort(true);//设定支持viewport
        settings.setSupportMultipleWindows(false);
        // 开启本地DOM存储
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true); //启用地理定位
        // App cache size has no limit.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation data go into app-private directories that getDir creates
        // if they are missing.
        settings.setAppCachePath(getContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(getContext().getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getContext().getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //cookie可用性
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();

        // Compatibility mode lets an HTTPS page load some HTTP content, such as images.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            if (mListener != null) {
                mListener.onProgressChanged(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Without a listener this returns false, so the engine keeps its default handling and
            // no picker opens.
            if (mListener == null) {
                return false;
            }
            // The callback reaches the listener before the picker starts, so the listener already
            // holds it when the activity result arrives.
            mListener.onFileChooser(valueCallback);
            openFileChooseProcess();

            return true;
        }


        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (mListener != null) {
                mListener.onReceiveTitle(webView, s);
            }
        }
    }

    private class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.e("shouldOverrideUrlLoading  " + url);
            // A listener that returns true takes the URL itself. With no listener, or one that
            // returns false, the URL loads in this view. The method then always returns true,
            // because the URL has either been loaded here or handed off, so the engine must not
            // navigate on its own.
            boolean b = mListener != null && mListener.onClickUrl(webView, url);
            if (!b) {//监听者未处理时由本WebView加载
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (mListener != null) {
                mListener.onPageFinished(webView, s);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (mListener != null) {
                mListener.onPageStarted(webView, s, bitmap);
            }
        }


        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            if (mListener != null) {
                mListener.onReceiveError(webView, webResourceRequest, webResourceError);
            }
        }
    }

}
