/*
 * Pairs an integer status code with a hint string; the no-argument constructor leaves msg at 0 and
 * hint null until the setters run.
 */
package org.dalvonia.utilslibrary.entity;

/**
 * ViewModel 通过 LiveData 回传的简单结果：状态码 msg 与提示 hint
 */
public class SimpleModelLiveDataMsg {
    private int msg;
    private String hint;

    public SimpleModelLiveDataMsg() {
    }

    public SimpleModelLiveDataMsg(int msg, String hint) {
        this.msg = msg;
        this.hint = hint;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
