/*
 * Holds a mutable tree for an after-sales application: code and hint strings plus a ListBean. That
 * ListBean pairs a list of refund_reason strings with one OrderRefundItemBean. There is no logic,
 * only getters and setters. Reads chain through getList().getOrder_refund_item(), and each level
 * is null until set.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * Refund reasons and the stored after-sales request.
 */
public class ApplyForAfterSalesEntity {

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
         * The reason texts are stored by reference in the order given. A null list and an empty
         * list are distinct states here.
         */
        private List<String> refund_reason;
        private OrderRefundItemBean order_refund_item;

        public List<String> getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(List<String> refund_reason) {
            this.refund_reason = refund_reason;
        }

        public OrderRefundItemBean getOrder_refund_item() {
            return order_refund_item;
        }

        public void setOrder_refund_item(OrderRefundItemBean order_refund_item) {
            this.order_refund_item = order_refund_item;
        }

        public static class OrderRefundItemBean {

            /**
             * reason is free text; nothing ties it to an entry of refund_reason, so a value
             * outside that list is accepted.
             */
            private String reason;
            private String goods_status;
            private String explain;
            /**
             * num and money are Strings, so any quantity or amount arithmetic needs parsing by the
             * caller, which must also deal with null and malformed text.
             */
            private String num;
            private String money;
            private String type;
            /**
             * img is stored by reference like the other lists, so the list passed to setImg and
             * the one later returned by getImg are the same object.
             */
            private List<String> img;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }
    }
}
