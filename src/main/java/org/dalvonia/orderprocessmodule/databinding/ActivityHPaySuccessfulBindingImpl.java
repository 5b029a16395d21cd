/*
 * Turns an inflated payment result view tree into the typed binding above. A static id-to-slot
 * table drives the base class's view lookup into an array, and the constructor casts each slot
 * into its field. A lock-guarded dirty-flag long marks a pending binding pass: invalidateAll sets
 * it and executeBindings takes and clears it.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class ActivityHPaySuccessfulBindingImpl extends ActivityHPaySuccessfulBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids take slots 1 to 11, leaving slot 0 for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.ll_success, 3);
        sViewsWithIds.put(R.id.btn_home, 4);
        sViewsWithIds.put(R.id.btn_order, 5);
        sViewsWithIds.put(R.id.ll_upgrade, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.btn_back_home, 8);
        sViewsWithIds.put(R.id.btn_to_view_order, 9);
        sViewsWithIds.put(R.id.tv_prompt, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHPaySuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is the highest slot plus one: 11 + 1 = 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHPaySuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above. For example, btnBackHome is slot 8 and
        // btnToViewOrder is slot 9, while rvList comes last from slot 11. The leading zero means
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (RefreshLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (Toolbar) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the lookup no longer needs the root container's tag, it is cleared. setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to a single bit and schedules the first binding pass
        // once all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; with no variables, bit 0 is the only
                // one used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so the check
            // sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true and stores nothing, whatever id or value arrives.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 under the lock makes hasPendingBindings return false
            // afterwards; nothing else is bound here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
