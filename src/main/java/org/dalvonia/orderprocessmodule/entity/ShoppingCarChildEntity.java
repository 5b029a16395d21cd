/*
 * Holds one cart goods row as mutable fields plus a check flag that starts false. Its fields are
 * those of the cart_list goods item and the invalid_list item of ShoppingCartEntity combined, id
 * through preview_msg plus invalid_reason, so one type can stand for a row from either list. The
 * accessors only read or write fields, with no checks.
 */
package org.dalvonia.orderprocessmodule.entity;

/**
 * A goods row of the cart list, with its checked state.
 */
public class ShoppingCarChildEntity {

    private String id;
    private String goods_id;
    private String sku_id;
    private String title;
    private String img;
    private String price;
    private String buy_num;
    private String sku_info;
    private String activity_flag;
    private String preview_msg;
    /**
     * Only the invalid_list item of ShoppingCartEntity has a matching field; here it stays null
     * until set.
     */
    private String invalid_reason;
    /**
     * Starts false for every new row; it is read through getCheck rather than isCheck, and
     * setCheck is the only way it changes.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getSku_info() {
        return sku_info;
    }

    public void setSku_info(String sku_info) {
        this.sku_info = sku_info;
    }

    public String getActivity_flag() {
        return activity_flag;
    }

    public void setActivity_flag(String activity_flag) {
        this.activity_flag = activity_flag;
    }

    public String getPreview_msg() {
        return preview_msg;
    }

    public void setPreview_msg(String preview_msg) {
        this.preview_msg = preview_msg;
    }

    public String getInvalid_reason() {
        return invalid_reason;
    }

    public void setInvalid_reason(String invalid_reason) {
        this.invalid_reason = invalid_reason;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
