/*
 * Fragment base that implements IBaseView by forwarding most calls to the hosting BaseActivity
 * captured in onAttach. The navigation methods instead build Intents with the host as context and
 * call the fragment's own startActivity and startActivityForResult, so results come back to this
 * fragment. Every forwarding method needs onAttach to have run first, because mBase is null until
 * then.
 */
package org.dalvonia.utilslibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import java.util.Map;

import org.dalvonia.utilslibrary.http.HttpCallback;

public class BaseFragment extends Fragment implements IBaseView {

    protected BaseActivity mBase;
    protected Activity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        this.mBase = (BaseActivity) context;
        this.context = mBase;
    }

    @Override
    public void httpPostRequest(String url, Map<String, String> params, HttpCallback callback, int requestCode) {
        mBase.httpPostRequest(url, params, callback, requestCode);
    }

    @Override
    public void httpGetRequest(String url, Map<String, String> params, HttpCallback callback, int requestCode) {
        mBase.httpGetRequest(url, params, callback, requestCode);
    }

    @Override
    public void Log(Object msg) {
        mBase.Log(msg);
    }

    @Override
    public void LoadImage(ImageView imageView, String imageUrl) {
        mBase.LoadImage(imageView, imageUrl);
    }

    @Override
    public void Toast(String msg) {
        mBase.Toast(msg);
    }

    @Override
    public void initToolBar(Toolbar toolbar) {
        mBase.initToolBar(toolbar);
    }

    @Override
    public void initToolBar(Toolbar toolbar, String title) {
        mBase.initToolBar(toolbar, title);
    }

    @Override
    public void initToolBar(Toolbar toolbar, String title, ImageView ivbarMore) {
        mBase.initToolBar(toolbar, title, ivbarMore);
    }

    @Override
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mBase, cls));
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        // Fragment.startActivityForResult delivers the result to this fragment's onActivityResult,
        // not only to the host's.
        startActivityForResult(new Intent(mBase, cls), requestCode);
    }

    @Override
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mBase, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mBase, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
        // The result is set on the host activity, since a fragment has no result of its own.
        mBase.setResult(resultCode, bundle);
    }

    @Override
    public void startLoad(int mLoadType) {
        // The loading dialog belongs to the host, so all fragments of one activity share it.
        mBase.startLoad(mLoadType);
    }

    @Override
    public void stopLoad() {
        mBase.stopLoad();
    }
}
