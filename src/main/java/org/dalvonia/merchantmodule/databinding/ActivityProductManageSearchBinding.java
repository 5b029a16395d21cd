/*
 * Fields are assigned once in the constructor from arguments the subclass supplies in parameter
 * order, and they are final afterward. The layout has a back image, an edittext with a btnsearch
 * text view, a refreshing recyclerview and a toolbar.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Typed holder for the views of activity_product_manage_search: one public field for each view with an id.
 */
public abstract class ActivityProductManageSearchBinding extends ViewDataBinding {
    /**
     * The subclass casts bindings[2], [4], [3], [6], [5] and [1] into these six parameters in this
     * order, so reordering them here needs the same change there.
     */
    protected ActivityProductManageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,final android.widget.ImageView back ,final android.widget.TextView btnsearch ,final android.widget.EditText edittext ,final android.support.v7.widget.RecyclerView recyclerview ,final org.dalvonia.viewlibrary.refresh.RefreshLayout swipe ,final android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnsearch = btnsearch;
        this.edittext = edittext;
        this.recyclerview = recyclerview;
        this.swipe = swipe;
        this.toolbar = toolbar;
    }
    public final android.widget.ImageView back;
    public final android.widget.TextView btnsearch;
    public final android.widget.EditText edittext;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final org.dalvonia.viewlibrary.refresh.RefreshLayout swipe;
    public final android.support.v7.widget.Toolbar toolbar;
}
