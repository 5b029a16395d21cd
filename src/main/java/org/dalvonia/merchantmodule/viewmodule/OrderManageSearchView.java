/*
 * Declares a single no-argument callback, refreshData, for implementing views to reload.
 */
package org.dalvonia.merchantmodule.viewmodule;

public interface OrderManageSearchView {
    void refreshData();
}
