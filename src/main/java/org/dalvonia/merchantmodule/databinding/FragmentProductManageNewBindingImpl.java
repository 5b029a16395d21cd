/*
 * Finds the screen's views once and hands them to the abstract binding. The static table maps each
 * view id to a slot, and mapBindings walks the root's view tree to fill an 18-slot array, with
 * slot 0 as the root LinearLayout. The private constructor casts each slot into its field. No
 * variables or observables are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only manage one dirty bit: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class FragmentProductManageNewBindingImpl extends FragmentProductManageNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide which array index each view lands in, and they must stay in
        // step with the casts in the private constructor. For example, R.id.add_group maps to 10,
        // so addGroup is read from bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rvorder, 2);
        sViewsWithIds.put(R.id.lin_bottom, 3);
        sViewsWithIds.put(R.id.add_product, 4);
        sViewsWithIds.put(R.id.manage, 5);
        sViewsWithIds.put(R.id.manage_comment, 6);
        sViewsWithIds.put(R.id.rel_edit, 7);
        sViewsWithIds.put(R.id.checkbox_all, 8);
        sViewsWithIds.put(R.id.rel_three_button, 9);
        sViewsWithIds.put(R.id.add_group, 10);
        sViewsWithIds.put(R.id.down_sale, 11);
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.confirm, 13);
        sViewsWithIds.put(R.id.rel_four_button, 14);
        sViewsWithIds.put(R.id.up_sale, 15);
        sViewsWithIds.put(R.id.delete2, 16);
        sViewsWithIds.put(R.id.confirm2, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProductManageNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the 17 ids in sViewsWithIds. A smaller
        // count would push the later index reads out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProductManageNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (CheckBox) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RefreshLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so that a binding pass is pending from
        // the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit 0x1, the only flag
                // this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock. A concurrent invalidateAll therefore
            // either lands before the read or sets the bit again for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
