/*
 * Two view callbacks: one refreshes by action type and row position, the other rebuilds the
 * adapter for edit or non-edit mode.
 */
package org.dalvonia.merchantmodule.viewmodule;

public interface ProductManageView {
    void refreshData(int type,int position);
    void refreshAdapter(boolean isEdit);
}
