/*
 * A frame layout that lays status pages over its content. addFailure inflates the failure page
 * once and reuses it, and a retry tap removes the page before calling the listener. addPlaceholder
 * and removePlaceholder apply the same attach and detach rules to any view, such as a no-data
 * page.
 */
package org.dalvonia.utilslibrary.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.databinding.FailureLayoutBinding;

/**
 * 在内容之上叠加状态页：加载失败（可点击重试）或无数据占位
 */
public class MultiStatusView extends FrameLayout {

    private FailureLayoutBinding mFailureBinding;

    public interface OnFailureRefreshClickListener {
        void onClick();
    }

    public MultiStatusView(Context context) {
        super(context);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示失败页，点击重试时隐藏失败页并回调
     */
    public void addFailure(final OnFailureRefreshClickListener listener) {
        if (mFailureBinding == null) {
            // Inflated with this view as parent but not attached, so the root gets FrameLayout
            // params that are passed on to addPlaceholder.
            mFailureBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.failure_layout, this, false);
        }
        // The click listener is replaced on every call, so only the latest listener receives the
        // retry tap.
        mFailureBinding.tvRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFailure();
                listener.onClick();
            }
        });
        addPlaceholder(mFailureBinding.getRoot(), (LayoutParams) mFailureBinding.getRoot().getLayoutParams());
    }

    public void hideFailure() {
        if (mFailureBinding != null) {
            removeView(mFailureBinding.getRoot());
        }
    }

    public void addPlaceholder(View view, LayoutParams params) {
        // A view that already has any parent is skipped, so repeated calls add it only once.
        if (view.getParent() == null) {
            addView(view, params);
        }
    }

    public void removePlaceholder(View view) {
        if (view != null) {
            removeView(view);
        }
    }
}
