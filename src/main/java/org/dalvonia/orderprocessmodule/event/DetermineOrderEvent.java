/*
 * Carries a type tag and message text, plus an optional position, id and two price strings. Its
 * four constructors fill progressively more of these, leaving the rest at null or 0.
 */
package org.dalvonia.orderprocessmodule.event;

public class DetermineOrderEvent {
    private String type;
    /**
     * Set only by the constructors and never exposed through a setter, so the message is fixed
     * once the event is created.
     */
    private String mMsg;
    private int position;
    private String id;
    private String mPrice;
    private String mOprice;

    public String getmOprice() {
        return mOprice;
    }

    public void setmOprice(String mOprice) {
        this.mOprice = mOprice;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Position stays 0 here, which cannot be told apart from a real position of 0; id and both
     * prices stay null.
     */
    public DetermineOrderEvent(String type, String msg) {
        mMsg = msg;
        this.type = type;
    }

    public DetermineOrderEvent(String type, String msg, int position) {
        mMsg = msg;
        this.type = type;
        this.position = position;
    }

    public DetermineOrderEvent(String type, String msg, int position, String id) {
        mMsg = msg;
        this.type = type;
        this.position = position;
        this.id = id;
    }

    public DetermineOrderEvent(String type, String msg, int position, String id, String mPrice, String mOprice) {
        mMsg = msg;
        this.type = type;
        this.position = position;
        this.id = id;
        this.mPrice = mPrice;
        this.mOprice = mOprice;
    }

    public String getMsg() {
        return mMsg;
    }
}
