/*
 * Contract for filling a bottom bar parent with its button views.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.view.ViewGroup;

public interface Status {
    void addView(ViewGroup parent);
}
