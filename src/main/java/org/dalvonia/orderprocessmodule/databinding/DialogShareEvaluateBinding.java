/*
 * Holds typed references to the twelve views of one layout: a custom EvaluateSuccessFrameLayout,
 * four image views, a RelativeLayout and six text views. Each is copied into a public final field
 * once, in the protected constructor, after the binding component, root and observed-field count
 * are forwarded to ViewDataBinding.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.utils.EvaluateSuccessFrameLayout;

public abstract class DialogShareEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final EvaluateSuccessFrameLayout frRoot;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgGoods;
    @NonNull
    public final ImageView imgQrCode;
    @NonNull
    public final RelativeLayout relContent;
    @NonNull
    public final TextView tvCommentContent;
    @NonNull
    public final TextView tvGoodsTitle;
    @NonNull
    public final TextView tvInviteCode;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final ImageView userHead;

    /**
     * Parameter order is the contract with the subclass. Many parameters share a type, so swapping
     * two of them would still compile but would bind the wrong views.
     */
    protected DialogShareEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, EvaluateSuccessFrameLayout frRoot, ImageView imgClose, ImageView imgGoods, ImageView imgQrCode, RelativeLayout relContent, TextView tvCommentContent, TextView tvGoodsTitle, TextView tvInviteCode, TextView tvOldPrice, TextView tvPrice, TextView tvUsername, ImageView userHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frRoot = frRoot;
        this.imgClose = imgClose;
        this.imgGoods = imgGoods;
        this.imgQrCode = imgQrCode;
        this.relContent = relContent;
        this.tvCommentContent = tvCommentContent;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvInviteCode = tvInviteCode;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvUsername = tvUsername;
        this.userHead = userHead;
    }
}
