/*
 * Process-wide relay holding at most one PayResultCallback: register replaces it, unregister
 * clears it, and dispatcher forwards a result only while one is set, so a result dispatched with
 * no callback is dropped.
 */
package org.dalvonia.utilslibrary.pay;

import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;

public class PayResultSubscribe {
    private PayResultCallback subscribe;
    private static PayResultSubscribe sInstance;

    /**
     * Lazily creates the single instance, taking the class lock only while it is still null.
     */
    public static PayResultSubscribe getInstance() {
        if (sInstance == null) {
            synchronized (PayResultSubscribe.class) {
                if (sInstance == null) {
                    sInstance = new PayResultSubscribe();
                }
            }
        }
        return sInstance;
    }

    private PayResultSubscribe() {
    }

    public void register(PayResultCallback callback) {
        subscribe = callback;
    }

    public void unregister() {
        subscribe = null;
    }

    public void dispatcher(BasesClientParam payCommEntity) {
        if (subscribe != null) {
            subscribe.onPayResult(payCommEntity);
        }
    }

}
