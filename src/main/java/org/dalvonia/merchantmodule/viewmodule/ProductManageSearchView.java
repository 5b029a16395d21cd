package org.dalvonia.merchantmodule.viewmodule;

/**
 * Implementers reload the given page, filtered by the data_state value passed in.
 */
public interface ProductManageSearchView {
    void refreshData(int page, int data_state);
}
