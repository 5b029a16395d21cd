/*
 * Models the reply to submitting an order: a status code, a hint and a ListBean whose error_msg
 * list holds ErrorMsgBean entries. Each entry is an id, a message and a stock value, all Strings.
 * Nothing is validated or copied, and unset fields read null.
 */
package org.dalvonia.agent.entity;

import java.util.List;

/**
 * The goods whose stock is short when an agent order is submitted.
 */
public class PurchasingMesEntity {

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
         * Null when the reply set no list, so callers check for null as well as for an empty list.
         */
        private List<ErrorMsgBean> error_msg;

        public List<ErrorMsgBean> getError_msg() {
            return error_msg;
        }

        public void setError_msg(List<ErrorMsgBean> error_msg) {
            this.error_msg = error_msg;
        }

        public static class ErrorMsgBean {

            /**
             * Same three field names, id, mes and stock, as in GoodsListBean of
             * PurchasingGoodsEntity, and all Strings here too.
             */
            private String id;
            private String mes;
            private String stock;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMes() {
                return mes;
            }

            public void setMes(String mes) {
                this.mes = mes;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }
}
