/*
 * Declares view callbacks for a modify dialog: show it, stop loading, fill its fields.
 */
package org.dalvonia.orderprocessmodule.present;

public interface ModifySpecInterface {

    void showModifyDialog();

    void stopLoadModify();

    void setModifySpecData(String title, String sku_id, String img, String price, String stock);
}
