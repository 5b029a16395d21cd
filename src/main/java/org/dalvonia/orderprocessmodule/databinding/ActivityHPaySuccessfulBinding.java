/*
 * Gives typed, non-null fields for the views of a payment result screen. These are four buttons,
 * two linear layouts, a refresh layout, a recycler list, a toolbar and two text views. A subclass
 * finds the views and hands them to the protected constructor, which stores each one in its final
 * field.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityHPaySuccessfulBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBackHome;
    @NonNull
    public final Button btnHome;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final Button btnToViewOrder;
    @NonNull
    public final LinearLayout llSuccess;
    @NonNull
    public final LinearLayout llUpgrade;
    @NonNull
    public final RefreshLayout refresh;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrompt;

    /**
     * Eleven view arguments follow the three base arguments. Four are Buttons and two are
     * LinearLayouts, so the caller's order must match this signature exactly. Swapping btnHome and
     * btnOrder, for instance, would compile and silently wire the wrong button.
     */
    protected ActivityHPaySuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBackHome, Button btnHome, Button btnOrder, Button btnToViewOrder, LinearLayout llSuccess, LinearLayout llUpgrade, RefreshLayout refresh, RecyclerView rvList, Toolbar toolbar, TextView tvName, TextView tvPrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackHome = btnBackHome;
        this.btnHome = btnHome;
        this.btnOrder = btnOrder;
        this.btnToViewOrder = btnToViewOrder;
        this.llSuccess = llSuccess;
        this.llUpgrade = llUpgrade;
        this.refresh = refresh;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvPrompt = tvPrompt;
    }
}
