/*
 * Concrete binding for company_home_head. It walks the inflated hierarchy once, stores each view
 * that has an id in a fixed slot, and passes those views to the abstract parent. No variables or
 * observable fields are bound, so the cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears mDirtyFlags and never touches a view.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.dalvonia.merchantmodule.R;

public class CompanyHomeHeadBindingImpl extends CompanyHomeHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root view,
     * so the 18 ids fill slots 1 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_rank, 1);
        sViewsWithIds.put(R.id.tv_rank_sale, 2);
        sViewsWithIds.put(R.id.tv_rank_collect, 3);
        sViewsWithIds.put(R.id.tv_rank_growth, 4);
        sViewsWithIds.put(R.id.lin, 5);
        sViewsWithIds.put(R.id.lin_1, 6);
        sViewsWithIds.put(R.id.lin_1_img, 7);
        sViewsWithIds.put(R.id.iv_is_presell1, 8);
        sViewsWithIds.put(R.id.lin_1_tv1, 9);
        sViewsWithIds.put(R.id.lin_1_tv2, 10);
        sViewsWithIds.put(R.id.lin_1_tv2_commission, 11);
        sViewsWithIds.put(R.id.lin_product_two, 12);
        sViewsWithIds.put(R.id.lin_product_two_img, 13);
        sViewsWithIds.put(R.id.iv_is_presell2, 14);
        sViewsWithIds.put(R.id.lin_product_two_tv1, 15);
        sViewsWithIds.put(R.id.lin_product_two_tv2, 16);
        sViewsWithIds.put(R.id.lin_product_two_tv2_commission, 17);
        sViewsWithIds.put(R.id.rel_tuijian, 18);
    }

    public CompanyHomeHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for the ids in sViewsWithIds and returns the views in a
        // 19-slot array: 18 ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CompanyHomeHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Each cast reads the
        // slot from sViewsWithIds; for example, lin_rank at 1 becomes linRank, and the root at 0
        // becomes viewHead.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root view's tag, then setRootTag records this binding on root, and
        // invalidateAll schedules the first pass.
        this.viewHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it and calling requestRebind asks the
                // base class to run executeBindings later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, because the constructor
        // always leaves bit 0 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The switch has no cases, so any variableId returns the initial value, true, and the
        // variable is ignored.
        switch (variableId) {
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With a local field count of 0 no field ids exist, so every change is reported as not
        // affecting this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock marks the pending rebind as done.
        // Nothing follows because no view depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
