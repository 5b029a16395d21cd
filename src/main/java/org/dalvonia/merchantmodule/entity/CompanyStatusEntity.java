/*
 * Holds the reply on the entry application: a code and a hint, then list, then an info record with
 * two strings, status and reason. Reading the state goes through getList().getInfo().getStatus(),
 * and each step may return null.
 */
package org.dalvonia.merchantmodule.entity;

/**
 * The state of the shop's entry application and, when refused, the reason.
 */
public class CompanyStatusEntity {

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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * Status is text, and this class gives it no fixed set of values. Reason is just a
             * string beside it, and nothing ties its presence to any status.
             */
            private String status;
            private String reason;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
