/*
 * Holds a search layout's views as non-null final fields set once by the constructor: a back icon,
 * a single-line input, a search button, a text view, a refresh layout and a list, plus the binding
 * of an included title layout.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.dalvonia.viewlibrary.SingleLineInput;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityCommProductSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnsearch;
    @NonNull
    public final SingleLineInput edittext;
    /**
     * A nested binding rather than a view: the included layout's own views are reached through it,
     * and the subclass forwards invalidation and rebinding to it.
     */
    @NonNull
    public final IncludeTitleSelectProductBinding includeTitleSelectProduct;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RefreshLayout swipe;
    @NonNull
    public final TextView tvHideDeleteTitle;

    /**
     * _localFieldCount is the number of observed fields passed on to ViewDataBinding; the subclass
     * passes 0.
     */
    protected ActivityCommProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnsearch
        , SingleLineInput edittext
        , IncludeTitleSelectProductBinding includeTitleSelectProduct
        , ImageView ivBack
        , RecyclerView rvList
        , RefreshLayout swipe
        , TextView tvHideDeleteTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnsearch = btnsearch;
        this.edittext = edittext;
        this.includeTitleSelectProduct = includeTitleSelectProduct;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.swipe = swipe;
        this.tvHideDeleteTitle = tvHideDeleteTitle;
    }
}
