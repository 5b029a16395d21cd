/*
 * Holds the values of one purchase-page callback: a message, the clicked position, a quantity, and
 * optional name-phone and address strings. Constructors of growing arity fill more of them, and
 * setters change any field afterward.
 */
package org.dalvonia.utilslibrary.event;

/**
 * 抢购通知活动页面的数据回调
 */

public class PurchasingGoodsEvent {
    //消息
    private String mMsg;
    //点击的位置
    private int position;
    //购买的数量
    private int mNum;
    private String namePhone;

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getNamePhone() {
        return namePhone;
    }

    public void setNamePhone(String namePhone) {
        this.namePhone = namePhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Declared after its accessors, which still compile because a Java field is visible to the
     * whole class whatever its position.
     */
    private String address;

    public int getmNum() {
        return mNum;
    }

    public void setmNum(int mNum) {
        this.mNum = mNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the same field as getmMsg.
     */
    public String getMsg() {
        return mMsg;
    }

    /**
     * Fields that a shorter constructor leaves out keep their defaults: quantity 0, and namePhone
     * and address null.
     */
    public PurchasingGoodsEvent(String msg, int position) {
        mMsg = msg;
        this.position = position;
    }

    public PurchasingGoodsEvent(String msg, int position,int num) {
        mMsg = msg;
        this.position = position;
        mNum = num;
    }

    public PurchasingGoodsEvent(String msg, int position,int num,String namePhone,String address) {
        mMsg = msg;
        this.position = position;
        mNum = num;
        this.namePhone = namePhone;
        this.address = address;
    }
}
