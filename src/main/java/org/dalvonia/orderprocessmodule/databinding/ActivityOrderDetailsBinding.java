/*
 * Exposes typed, non-null fields for the views of an order details screen. There are twenty-four
 * of them: text views for address, logistics and summary lines, image views, linear layouts
 * grouping sections, a relative layout, four recycler lists and a toolbar. A subclass finds every
 * view and hands it to the protected constructor, which stores each one in a final field. The
 * fields follow the constructor's alphabetical parameter order, not their position in the layout.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressDetail;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final TextView btnRelation;
    @NonNull
    public final ImageView groupImg;
    @NonNull
    public final TextView groupName;
    /**
     * ivImg and ivImge are separate image views; the subclass fills them from slots 2 and 5.
     */
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivImge;
    @NonNull
    public final ImageView ivLogisticsArrow;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llGroupHeadContainer;
    @NonNull
    public final LinearLayout llIntegral;
    @NonNull
    public final LinearLayout llLogisticsInfo;
    @NonNull
    public final TextView logisticsMessage;
    @NonNull
    public final TextView logisticsTime;
    @NonNull
    public final RelativeLayout rlInvoice;
    /**
     * The four recycler fields are numbered in layout order: rvView1 through rvView4 come from
     * slots 16, 21, 22 and 24.
     */
    @NonNull
    public final RecyclerView rvView1;
    @NonNull
    public final RecyclerView rvView2;
    @NonNull
    public final RecyclerView rvView3;
    @NonNull
    public final RecyclerView rvView4;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSecond;

    /**
     * Twenty-four view arguments follow the three base arguments. Several runs share a type, such
     * as four RecyclerViews, four LinearLayouts and adjacent TextViews. Any reordering here must
     * be matched by the caller, or views would be swapped with no compile error.
     */
    protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressDetail, TextView addressTitle, TextView btnRelation, ImageView groupImg, TextView groupName, ImageView ivImg, ImageView ivImge, ImageView ivLogisticsArrow, LinearLayout llCompany, LinearLayout llGroupHeadContainer, LinearLayout llIntegral, LinearLayout llLogisticsInfo, TextView logisticsMessage, TextView logisticsTime, RelativeLayout rlInvoice, RecyclerView rvView1, RecyclerView rvView2, RecyclerView rvView3, RecyclerView rvView4, Toolbar toolbar, TextView tvFirst, TextView tvIntegral, TextView tvName, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressDetail = addressDetail;
        this.addressTitle = addressTitle;
        this.btnRelation = btnRelation;
        this.groupImg = groupImg;
        this.groupName = groupName;
        this.ivImg = ivImg;
        this.ivImge = ivImge;
        this.ivLogisticsArrow = ivLogisticsArrow;
        this.llCompany = llCompany;
        this.llGroupHeadContainer = llGroupHeadContainer;
        this.llIntegral = llIntegral;
        this.llLogisticsInfo = llLogisticsInfo;
        this.logisticsMessage = logisticsMessage;
        this.logisticsTime = logisticsTime;
        this.rlInvoice = rlInvoice;
        this.rvView1 = rvView1;
        this.rvView2 = rvView2;
        this.rvView3 = rvView3;
        this.rvView4 = rvView4;
        this.toolbar = toolbar;
        this.tvFirst = tvFirst;
        this.tvIntegral = tvIntegral;
        this.tvName = tvName;
        this.tvSecond = tvSecond;
    }
}
