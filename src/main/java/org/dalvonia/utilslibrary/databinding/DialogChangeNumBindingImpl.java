/*
 * Binds dialog_change_num. mapBindings fills a six-slot array from the inflated tree, with slot 0
 * holding the root LinearLayout and slots 1 to 5 the views with ids. The constructor casts each
 * slot to its type and passes it to the base class in parameter order. The dirty flag only records
 * that a rebind was asked for, and executeBindings clears it.
 */
package org.dalvonia.utilslibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.dalvonia.utilslibrary.R;

/**
 * This layout declares no variables or observables, so executeBindings applies nothing.
 */
public class DialogChangeNumBindingImpl extends DialogChangeNumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from lin_sub as 1 to confirm as 5. Changing a slot here requires the same
        // change where the constructor reads the array.
        sViewsWithIds.put(R.id.lin_sub, 1);
        sViewsWithIds.put(R.id.tv_count_edit, 2);
        sViewsWithIds.put(R.id.lin_add, 3);
        sViewsWithIds.put(R.id.cancle, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogChangeNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogChangeNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters go in name order, so the slots are read out of order: cancle takes 4, confirm
        // 5, linAdd 3, linSub 1 and tvCountEdit 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step of construction: it marks the binding dirty and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag, so hasPendingBindings reports true until executeBindings
                // runs.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll takes, so the
            // two steps cannot interleave.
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
