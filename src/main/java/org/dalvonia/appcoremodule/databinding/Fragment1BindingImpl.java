/*
 * Builds the list screen binding. mapBindings fills a five-slot array with the root in slot 0 and
 * the four id-bearing views in slots 1 to 4, and the private constructor casts each slot to the
 * type the parent expects. The root is a MultiStatusView held in the parent's root field, so this
 * class keeps no separate root field. A dirty-flag long, read and written under the instance lock,
 * records pending rebinds. The layout has no variables, so executeBindings only clears that flag.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class Fragment1BindingImpl extends Fragment1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow these puts, not the parent's parameter order. Batch share is slot 3
        // and return-to-top is slot 4, so bindings[3] and bindings[4] come first in the super
        // call.
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.refresh, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rv_view, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ic_h_batch_share, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ic_h_return_to_the_top, 4);
    }
    /**
     * -1 marks every bit dirty until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public Fragment1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Fragment1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (org.dalvonia.viewlibrary.refresh.RefreshLayout) bindings[1]
            , (org.dalvonia.utilslibrary.base.MultiStatusView) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        // this.root is the parent's MultiStatusView field, not the View parameter of the same
        // name, though both are the root view. Clearing its tag removes the marker that mapping
        // left.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. After this, hasPendingBindings returns true until
                // executeBindings resets the flags to 0.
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
            // Because the reset happens under the lock, a concurrent invalidateAll either runs
            // first and is consumed here, or runs after and leaves 1 for the next pass.
            mDirtyFlags = 0;
        }
    }
}
