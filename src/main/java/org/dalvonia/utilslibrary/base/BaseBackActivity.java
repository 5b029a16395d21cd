/*
 * Gives an activity swipe-to-close. The layout is created in onCreate and wrapped around the
 * window content in onPostCreate. By then a subclass's setContentView has run, so the content
 * exists to be moved.
 */
package org.dalvonia.utilslibrary.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.dalvonia.utilslibrary.base.swipeback.SwipeBackLayout;

/**
 * 支持右滑返回的 Activity
 */
public class BaseBackActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
