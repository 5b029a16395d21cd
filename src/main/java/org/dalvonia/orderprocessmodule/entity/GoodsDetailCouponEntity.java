package org.dalvonia.orderprocessmodule.entity;

/**
 * The reply to a goods coupon request.
 */
public class GoodsDetailCouponEntity {

    private String code;
    private String hint;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
