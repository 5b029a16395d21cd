package org.dalvonia.merchantmodule.entity;

/**
 * Event telling the shop management page whether an application went through.
 */
public class ApplyBackBean {

    private boolean status;

    public ApplyBackBean(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
