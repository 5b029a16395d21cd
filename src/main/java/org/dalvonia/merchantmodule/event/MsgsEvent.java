/*
 * Holds the values of one event: an integer type, a string, three integer positions and a message.
 * The constructors set the type, string and positions; the four-argument constructor leaves `po`
 * at 0, and `msg` stays null until `setMsg` is called.
 */
package org.dalvonia.merchantmodule.event;

public class MsgsEvent {
    private int type;
    private int pos0;
    private int pos;
    private String num;
    private int po;
    private String msg;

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

    public MsgsEvent(int type,String num,int pos0,int pos) {
        this.type = type;
        this.pos0 = pos0;
        this.num = num;
        this.pos = pos;
    }

    public MsgsEvent(int type, String num, int pos0, int pos, int po) {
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
