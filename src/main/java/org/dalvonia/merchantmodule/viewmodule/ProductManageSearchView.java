package org.dalvonia.merchantmodule.viewmodule;

/**
 * Implementers refresh after the action of the given type on the row at position.
 */
public interface ProductManageSearchView {
    void refreshData(int type, int position);
}
