/*
 * Models a recharge-options reply: a status code, a hint and a ListBean with a minimum amount
 * string and a list of payment entries. Values are stored as given and read back unchanged.
 */
package org.dalvonia.agent.entity;

import org.dalvonia.utilslibrary.entity.PayCommonEntity;

import java.util.List;

/**
 * The minimum recharge amount and the payment methods for an agent recharge.
 */
public class ChargeEntity {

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

        /**
         * A String, so comparing an entered amount against it needs parsing first.
         */
        private String recharge_min_amount;
        /**
         * Entries use the shared PayCommonEntity type rather than a class nested here.
         */
        private List<PayCommonEntity> payment_list;

        public String getRecharge_min_amount() {
            return recharge_min_amount;
        }

        public void setRecharge_min_amount(String recharge_min_amount) {
            this.recharge_min_amount = recharge_min_amount;
        }

        public List<PayCommonEntity> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PayCommonEntity> payment_list) {
            this.payment_list = payment_list;
        }
    }
}
