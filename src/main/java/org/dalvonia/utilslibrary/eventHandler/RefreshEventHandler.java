/*
 * Refreshes a lifecycle owner's page when a String equal to the owner's canonical class name is
 * posted on the default EventBus. In immediate mode the listener runs at once; otherwise the name
 * waits in a static list until the owner's next ON_RESUME. ON_DESTROY removes the observer and
 * unregisters from the bus.
 */
package org.dalvonia.utilslibrary.eventHandler;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.utilslibrary.other.Logger;

/**
 * 该类主要的作用为：注册Event,保证页面在到前台的时候,刷新该页面
 */
public class RefreshEventHandler {

    private OnReceiveEventListener listener;
    /**
     * Shared by every handler in the process and created by the first constructor; it holds
     * canonical class names, so all instances of one owner class share one pending entry.
     */
    private static List<String> sRefreshTarget;
    private LifecycleOwner owner;
    //接收到通知就立即刷新。
    private boolean isImmediateRefresh = false;

    public RefreshEventHandler() {
        this(false);
    }

    public RefreshEventHandler(boolean isImmediate) {
        if (sRefreshTarget == null) {
            sRefreshTarget = new ArrayList<>();
        }
        isImmediateRefresh = isImmediate;
        // Registration happens here, before any owner is bound, so handleRefreshEvent must be
        // called before a String is posted, because onEventReceived reads owner.
        EventBus.getDefault().register(this);
    }

    public void handleRefreshEvent(LifecycleOwner owner, OnReceiveEventListener listener) {
        this.owner = owner;
        this.listener = listener;

        //添加生命周期管理
        owner.getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                RefreshEventHandler.this.onResume();
                Logger.e("received onResumed " + owner.getClass().getCanonicalName());
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                owner.getLifecycle().removeObserver(this);
                EventBus.getDefault().unregister(RefreshEventHandler.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(String target) {
        Logger.e("onEventReceivedTarget  " + target +" owner "+owner.getClass().getCanonicalName());
        // Any String posted on the default bus reaches each live handler; only those whose owner's
        // canonical class name equals it act.
        if (target.equals(owner.getClass().getCanonicalName())) {
            if (isImmediateRefresh) {
                onReceiveRefresh();
            } else {
                // Deferred mode keeps the target until the owner's next ON_RESUME. Repeated events
                // keep a single entry.
                if (!sRefreshTarget.contains(target)) {
                    sRefreshTarget.add(target);
                }
            }
        }
    }

    private void onReceiveRefresh() {
        if (listener != null) {
            listener.onRefreshEvent();
        }
    }

    /**
     * Runs on every ON_RESUME, including the one the lifecycle replays when the observer is added
     * to an owner that is already resumed; only a pending entry for this owner's class calls the
     * listener.
     */
    private void onResume() {
        String refreshTarget = owner.getClass().getCanonicalName();
        Logger.e("refreshTarget "+sRefreshTarget);
        if (sRefreshTarget.contains(refreshTarget)) {
            onReceiveRefresh();
            // remove(Object) drops the single entry kept for this target.
            sRefreshTarget.remove(refreshTarget);
        }
    }

    public interface OnReceiveEventListener {
        /**
         * when this lifecycle of owner is onResume and receive refresh event, the function will invoke;
         */
        void onRefreshEvent();
    }
}
