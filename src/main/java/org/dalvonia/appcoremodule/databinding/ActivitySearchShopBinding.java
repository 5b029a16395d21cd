/*
 * Base binding type for a shop search layout with twelve views, each held as a public final field.
 * They are five TextViews, three LinearLayouts, an ImageView, a SingleLineInput, a RefreshLayout
 * and a RecyclerView. ViewDataBinding is set up first with the root and field count, and then each
 * field is assigned once from the subclass's arguments.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.dalvonia.viewlibrary.SingleLineInput;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivitySearchShopBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnsearch;
    @NonNull
    public final SingleLineInput edittext;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llSortContainer;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RefreshLayout swipe;
    @NonNull
    public final TextView tvCollect;
    /**
     * Despite their tv prefix, tvCollectSort and tvSaleSort are LinearLayouts, while tvCollect and
     * tvSale are the TextViews.
     */
    @NonNull
    public final LinearLayout tvCollectSort;
    @NonNull
    public final TextView tvHideDeleteTitle;
    @NonNull
    public final TextView tvSale;
    @NonNull
    public final LinearLayout tvSaleSort;
    @NonNull
    public final TextView tvUniversalSort;

    /**
     * Parameters run in alphabetical order of field name, and a subclass passing views by position
     * must match that order.
     */
    protected ActivitySearchShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnsearch
        , SingleLineInput edittext
        , ImageView ivBack
        , LinearLayout llSortContainer
        , RecyclerView rvList
        , RefreshLayout swipe
        , TextView tvCollect
        , LinearLayout tvCollectSort
        , TextView tvHideDeleteTitle
        , TextView tvSale
        , LinearLayout tvSaleSort
        , TextView tvUniversalSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnsearch = btnsearch;
        this.edittext = edittext;
        this.ivBack = ivBack;
        this.llSortContainer = llSortContainer;
        this.rvList = rvList;
        this.swipe = swipe;
        this.tvCollect = tvCollect;
        this.tvCollectSort = tvCollectSort;
        this.tvHideDeleteTitle = tvHideDeleteTitle;
        this.tvSale = tvSale;
        this.tvSaleSort = tvSaleSort;
        this.tvUniversalSort = tvUniversalSort;
    }
}
