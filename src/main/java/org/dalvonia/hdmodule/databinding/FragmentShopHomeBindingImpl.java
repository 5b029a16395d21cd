/*
 * Connects the shop home layout, whose root is a FrameLayout, to the nineteen view fields of
 * FragmentShopHomeBinding. A static table maps each view id to a slot, mapBindings fills a
 * twenty-slot array from the root, and the private constructor casts each slot and passes it up.
 * With no variables or observable fields, the class only tracks a dirty-flag word. invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.hdmodule.R;

public class FragmentShopHomeBindingImpl extends FragmentShopHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, so these ids run from 1 to 19 and the array needs 20 slots. A new
        // id would need slot 20, a count of 21 and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.tv_shop_name, 3);
        sViewsWithIds.put(R.id.tv_super_shop_keeper, 4);
        sViewsWithIds.put(R.id.tv_invite_code_title, 5);
        sViewsWithIds.put(R.id.tv_copy, 6);
        sViewsWithIds.put(R.id.image_share, 7);
        sViewsWithIds.put(R.id.tv_sale_title, 8);
        sViewsWithIds.put(R.id.tv_sale_amount, 9);
        sViewsWithIds.put(R.id.tv_sale_desc, 10);
        sViewsWithIds.put(R.id.ll_base_info_container, 11);
        sViewsWithIds.put(R.id.ll_money_info_container, 12);
        sViewsWithIds.put(R.id.ll_order, 13);
        sViewsWithIds.put(R.id.ll_order_info_container, 14);
        sViewsWithIds.put(R.id.tv_shop_manager, 15);
        sViewsWithIds.put(R.id.img_invite_open_shop, 16);
        sViewsWithIds.put(R.id.image_invite_open_rank, 17);
        sViewsWithIds.put(R.id.image_my_hd_award_event, 18);
        sViewsWithIds.put(R.id.img_earn_strategy, 19);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentShopHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentShopHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: image_invite_open_rank from
        // slot 17 comes first, while tv_shop_name from slot 3 comes second to last. A cast to the
        // wrong type fails at run time, and a wrong slot of the right type binds the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[7]
            , (ImageView) bindings[19]
            , (ImageView) bindings[2]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from construction, where invalidateAll sets it, until executeBindings
            // first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so false tells the caller that nothing needs rebinding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
