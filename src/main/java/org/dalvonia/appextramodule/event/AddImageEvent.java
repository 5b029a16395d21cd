/*
 * Holds one event's values: an int type, a String num, the ints pos0, pos and po, and a msg
 * string, each with a getter and setter. The two constructors differ only in whether po is
 * supplied, and neither of them sets msg.
 */
package org.dalvonia.appextramodule.event;

public class AddImageEvent {
    private int type;
    private int po;
    private String msg;
    private int pos0;
    private String num;

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }

    public int getPos0() {
        return pos0;
    }

    public void setPos0(int pos0) {
        this.pos0 = pos0;
    }

    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves po at 0 and msg null. Use the five-argument form when po must be set.
     */
    public AddImageEvent(int type, String num, int pos0, int pos) {
        this.type = type;
        this.pos0 = pos0;
        this.num = num;
        this.pos = pos;
    }

    public AddImageEvent(int type, String num, int pos0, int pos, int po) {
        this.type = type;
        this.pos0 = pos0;
        this.num = num;
        this.pos = pos;
        this.po = po;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
