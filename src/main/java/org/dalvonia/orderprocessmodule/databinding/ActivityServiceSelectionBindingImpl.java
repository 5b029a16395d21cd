/*
 * Creates the service selection binding from an inflated root. A five-slot array is filled by id,
 * four slots are cast and handed to the parent, and slot 0 is kept as the root LinearLayout. The
 * dirty flag shared by invalidateAll, hasPendingBindings and executeBindings is guarded by the
 * object's lock. A rebind only clears that flag because no variables are held.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import org.dalvonia.orderprocessmodule.R;

public class ActivityServiceSelectionBindingImpl extends ActivityServiceSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_refunds, 2);
        // The two refund ids are separate entries even though they differ only in case:
        // ll_only_a_refund takes slot 3 and ll_Only_a_refund takes slot 4.
        sViewsWithIds.put(R.id.ll_only_a_refund, 3);
        sViewsWithIds.put(R.id.ll_Only_a_refund, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityServiceSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the highest index, 4, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityServiceSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order. bindings[3] becomes llOnlyARefund,
        // bindings[4] llOnlyARefund1, bindings[2] llRefunds and bindings[1] toolbar. Swapping the
        // two refund slots compiles but exchanges the views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step, after every view field is assigned, so the rebind it requests sees them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and one bit covers the single state tracked.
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
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing is the entire rebind. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
