/*
 * Callback with one method for each dialog button; the OK callback receives the chosen Address.
 */
package org.dalvonia.viewlibrary.wheelview.dialog.callback;

import org.dalvonia.viewlibrary.wheelview.dialog.entity.Address;

public interface OnWheelClickListener {
    void onCancelClick();

    void onOkClick(Address addressEntity);
}
