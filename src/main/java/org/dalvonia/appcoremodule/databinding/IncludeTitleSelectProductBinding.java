/*
 * Gives typed, non-null access to the ten views of a title bar layout. These are a common text
 * plus three groups named price, click and news, each made of a LinearLayout, a TextView and an
 * ImageView. The binding sets nothing on these views, so callers style and wire them. The subclass
 * passes every view in, already cast.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class IncludeTitleSelectProductBinding extends ViewDataBinding {
    /**
     * The fields are grouped by type (images, then layouts, then texts), matching the
     * constructor's parameter order, which the subclass must follow when it casts slots.
     */
    @NonNull
    public final ImageView ivclick;
    @NonNull
    public final ImageView ivnews;
    @NonNull
    public final ImageView ivprice;
    @NonNull
    public final LinearLayout llClick;
    @NonNull
    public final LinearLayout llNews;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final TextView tvclick;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvnews;
    @NonNull
    public final TextView tvprice;

    protected IncludeTitleSelectProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivclick
        , ImageView ivnews
        , ImageView ivprice
        , LinearLayout llClick
        , LinearLayout llNews
        , LinearLayout llPrice
        , TextView tvclick
        , TextView tvcommon
        , TextView tvnews
        , TextView tvprice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivclick = ivclick;
        this.ivnews = ivnews;
        this.ivprice = ivprice;
        this.llClick = llClick;
        this.llNews = llNews;
        this.llPrice = llPrice;
        this.tvclick = tvclick;
        this.tvcommon = tvcommon;
        this.tvnews = tvnews;
        this.tvprice = tvprice;
    }
}
