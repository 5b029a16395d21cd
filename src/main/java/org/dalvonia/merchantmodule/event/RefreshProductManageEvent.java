/*
 * Carries one message string, which is set only in the constructor and has no setter.
 */
package org.dalvonia.merchantmodule.event;

public class RefreshProductManageEvent {

    private String mMsg;

    public RefreshProductManageEvent(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
