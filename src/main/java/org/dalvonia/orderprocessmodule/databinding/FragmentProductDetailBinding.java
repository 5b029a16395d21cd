/*
 * Exposes typed, non-null references to the 35 views of the fragment_product_detail layout, so a
 * fragment can fill them without findViewById. These include a Banner, a RefreshLayout, a
 * NestedScrollView, two RecyclerViews and many TextViews. Instances come from the static inflate
 * and bind factories. The overloads without a component supply DataBindingUtil's default one and
 * delegate to the overloads that take it, which pass the layout id to ViewDataBinding. The
 * protected constructor only copies the views it is handed into final fields;
 * FragmentProductDetailBindingImpl resolves them from the inflated tree.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class FragmentProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    /**
     * This view type comes from the com.youth.banner library, not the Android framework. The Impl
     * takes it from slot 3 of the mapped views.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final FrameLayout flGoodsService;
    @NonNull
    public final FrameLayout flSpellGroup;
    @NonNull
    public final FrameLayout frActivityContainer;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llContainer0;
    @NonNull
    public final LinearLayout llContainer1;
    @NonNull
    public final LinearLayout llMainContent;
    @NonNull
    public final LinearLayout llRecommended;
    /**
     * Declared as plain View, so any subtype-specific method needs a cast by the caller.
     */
    @NonNull
    public final View llview;
    /**
     * RefreshLayout comes from the org.dalvonia viewlibrary package, not the support library, so
     * its refresh API is the one that package defines.
     */
    @NonNull
    public final RefreshLayout refresh;
    @NonNull
    public final RelativeLayout relComment;
    /**
     * This is the layout's root. The Impl fills it from slot 0, which mapBindings reserves for the
     * root view.
     */
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final RecyclerView rvCommentList;
    @NonNull
    public final RecyclerView rvProduct;
    /**
     * NestedScrollView from the v4 support library. The Impl fills it from slot 2.
     */
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvActivityRules;
    @NonNull
    public final TextView tvChooseguige;
    @NonNull
    public final TextView tvCommentDesc;
    @NonNull
    public final TextView tvCommentSize;
    @NonNull
    public final TextView tvCommentTitle;
    @NonNull
    public final TextView tvGoodsService;
    @NonNull
    public final TextView tvInventory;
    @NonNull
    public final TextView tvPink;
    @NonNull
    public final TextView tvProductOpenToBooking;
    @NonNull
    public final TextView tvSpecificationsLin;
    @NonNull
    public final TextView tvSpecificationsLin1;
    @NonNull
    public final TextView tvmPrice;
    @NonNull
    public final TextView tvoldmoney;

    /**
     * Parameters are ordered by field name, sorted by character code with uppercase before
     * lowercase, not by position in the layout. Many neighbouring parameters share a type
     * (TextView, LinearLayout, FrameLayout), so a caller that swaps two of them still compiles but
     * puts the wrong view in a field.
     */
    protected FragmentProductDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView address,
            Banner banner,
            ImageView companyLogo,
            TextView companyName,
            FrameLayout flBottom,
            FrameLayout flGoodsService,
            FrameLayout flSpellGroup,
            FrameLayout frActivityContainer,
            ImageView ivShare,
            LinearLayout llCompany,
            LinearLayout llContainer0,
            LinearLayout llContainer1,
            LinearLayout llMainContent,
            LinearLayout llRecommended,
            View llview,
            RefreshLayout refresh,
            RelativeLayout relComment,
            RelativeLayout rlDetail,
            RecyclerView rvCommentList,
            RecyclerView rvProduct,
            NestedScrollView scroll,
            TextView title,
            TextView tvActivityRules,
            TextView tvChooseguige,
            TextView tvCommentDesc,
            TextView tvCommentSize,
            TextView tvCommentTitle,
            TextView tvGoodsService,
            TextView tvInventory,
            TextView tvPink,
            TextView tvProductOpenToBooking,
            TextView tvSpecificationsLin,
            TextView tvSpecificationsLin1,
            TextView tvmPrice,
            TextView tvoldmoney) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.banner = banner;
        this.companyLogo = companyLogo;
        this.companyName = companyName;
        this.flBottom = flBottom;
        this.flGoodsService = flGoodsService;
        this.flSpellGroup = flSpellGroup;
        this.frActivityContainer = frActivityContainer;
        this.ivShare = ivShare;
        this.llCompany = llCompany;
        this.llContainer0 = llContainer0;
        this.llContainer1 = llContainer1;
        this.llMainContent = llMainContent;
        this.llRecommended = llRecommended;
        this.llview = llview;
        this.refresh = refresh;
        this.relComment = relComment;
        this.rlDetail = rlDetail;
        this.rvCommentList = rvCommentList;
        this.rvProduct = rvProduct;
        this.scroll = scroll;
        this.title = title;
        this.tvActivityRules = tvActivityRules;
        this.tvChooseguige = tvChooseguige;
        this.tvCommentDesc = tvCommentDesc;
        this.tvCommentSize = tvCommentSize;
        this.tvCommentTitle = tvCommentTitle;
        this.tvGoodsService = tvGoodsService;
        this.tvInventory = tvInventory;
        this.tvPink = tvPink;
        this.tvProductOpenToBooking = tvProductOpenToBooking;
        this.tvSpecificationsLin = tvSpecificationsLin;
        this.tvSpecificationsLin1 = tvSpecificationsLin1;
        this.tvmPrice = tvmPrice;
        this.tvoldmoney = tvoldmoney;
    }

    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot false, root only lends layout
        // parameters and the tree stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_product_detail under root and returns the
        // binding created for that layout, typed by the explicit type argument.
        return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the tree is inflated detached, and the caller must add the
        // binding's root view to a container.
        return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, null, false, component);
    }

    public static FragmentProductDetailBinding bind(@NonNull View view) {
        // Same lookup as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for this layout id on an existing view tree; the cast narrows the
        // ViewDataBinding result.
        return (FragmentProductDetailBinding)bind(component, view, R.layout.fragment_product_detail);
    }
}
