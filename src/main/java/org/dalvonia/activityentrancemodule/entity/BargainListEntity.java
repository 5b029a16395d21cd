/*
 * Holds a status code and a hint text as two mutable strings with no payload, and both stay null
 * until their setters run.
 */
package org.dalvonia.activityentrancemodule.entity;

/**
 * The reply of the bargain activity list.
 */
public class BargainListEntity {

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
