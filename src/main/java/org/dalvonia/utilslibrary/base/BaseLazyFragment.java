/*
 * Defers loading until the fragment becomes visible to the user, by posting a message to a
 * main-thread Handler that then calls onLazyInit. By default it loads once per view: isGetData
 * blocks later visibility changes and is reset in onDestroyView, so a recreated view loads again.
 * When isNeedAlwaysLoadData returns true, every change to visible loads.
 */
package org.dalvonia.utilslibrary.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 懒加载Fragment
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private Handler mHandler;
    /**
     * Message code used only for the lazy-load message; the handler ignores any other code.
     */
    private int mLazySignal = Integer.MIN_VALUE;
    private boolean isGetData;

    public BaseLazyFragment() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == mLazySignal) {
                    onLazyInit();
                }
            }
        };
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(isNeedAlwaysLoadData()){
                mHandler.sendEmptyMessage(mLazySignal);
                return;
            }

            if (isGetData){//防止多次加载
                return;
            }
            //懒加载
            mHandler.sendEmptyMessage(mLazySignal);
            isGetData = true;
        }
    }

    public void onLazyInit() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isGetData = false;
    }

    @Override
    public void onDestroy() {
        //移除所有消息
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 是否需要重复加载数据，默认关闭
     * @return true or false
     */
    protected boolean isNeedAlwaysLoadData(){
        return false;
    }
}
