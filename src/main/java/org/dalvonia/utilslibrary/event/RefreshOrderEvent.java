/*
 * Holds one message string, fixed at construction, with no other state.
 */
package org.dalvonia.utilslibrary.event;

/**
 * 刷新订单的通知
 */

public class RefreshOrderEvent {
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public RefreshOrderEvent(String msg) {
        mMsg = msg;
    }
}
