/*
 * Holds a message string and an optional data string, both fixed at construction; the one-argument
 * constructor leaves data null.
 */
package org.dalvonia.utilslibrary.event;

/**
 * 通知某个页面是否要刷新，形式：UI页面->数据
 */

public class RefreshDataEvent {
    private String mMsg;
    private String data;

    public RefreshDataEvent(String msg){
        mMsg = msg;
    }

    public RefreshDataEvent(String msg, String data){
        mMsg = msg;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return mMsg;
    }
}
