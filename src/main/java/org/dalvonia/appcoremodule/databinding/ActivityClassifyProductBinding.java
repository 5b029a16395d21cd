/*
 * Holds five views of one layout (a back area, a search text, a ListView, a refresh layout and a
 * product RecyclerView) as non-null final fields, set once by the constructor from views the
 * subclass has already found.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityClassifyProductBinding extends ViewDataBinding {
    @NonNull
    public final ListView listviews;
    @NonNull
    public final RefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView tvSearch;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass
     * passes 0.
     */
    protected ActivityClassifyProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listviews
        , RefreshLayout refresh
        , RelativeLayout rlBack
        , RecyclerView rvProduct
        , TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listviews = listviews;
        this.refresh = refresh;
        this.rlBack = rlBack;
        this.rvProduct = rvProduct;
        this.tvSearch = tvSearch;
    }
}
