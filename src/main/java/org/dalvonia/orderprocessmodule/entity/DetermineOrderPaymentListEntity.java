/*
 * Holds code and hint strings and a ListBean whose only content is a payment_list of
 * PayCommonEntity objects from the utilities library. The class is only fields with getters and
 * setters, and the list is kept by reference. Reading it means calling
 * getList().getPayment_list(), with a null check at each step.
 */
package org.dalvonia.orderprocessmodule.entity;

import org.dalvonia.utilslibrary.entity.PayCommonEntity;

import java.util.List;

/**
 * The payment ways offered for a pending order.
 */
public class DetermineOrderPaymentListEntity {

    private String code;
    private String hint;
    private ListBean list;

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

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<PayCommonEntity> payment_list;

        public List<PayCommonEntity> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PayCommonEntity> payment_list) {
            this.payment_list = payment_list;
        }
    }
}
