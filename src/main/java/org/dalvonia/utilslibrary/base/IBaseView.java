/*
 * Common screen helpers for toasts, logging, images, HTTP, toolbars, navigation, results and the
 * loading dialog. BaseActivity implements them directly, and BaseFragment forwards them to its
 * host BaseActivity.
 */
package org.dalvonia.utilslibrary.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import java.util.Map;

import org.dalvonia.utilslibrary.http.HttpCallback;

/**
 * 基类接口
 */

public interface IBaseView {

    void Toast(String msg);

    void Log(Object msg);

    void LoadImage(ImageView imageView, String imageUrl);

    void httpPostRequest(String url, Map<String, String> params, HttpCallback callback, int requestCode);

    void httpGetRequest(String url, Map<String, String> params, HttpCallback callback, int requestCode);

    void initToolBar(Toolbar toolbar);

    void initToolBar(Toolbar toolbar, String title);

    void initToolBar(Toolbar toolbar, String title, ImageView ivbarMore);

    void startActivity(Class<?> cls);

    void startActivity(Class<?> cls, Bundle bundle);

    void startActivityForResult(Class<?> cls, int requestCode);

    void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode);

    /**
     * The bundle reaches the caller as extras of the result Intent.
     */
    void setResult(int resultCode, Bundle bundle);


    void startLoad(int mLoadType);

    void stopLoad();
}
