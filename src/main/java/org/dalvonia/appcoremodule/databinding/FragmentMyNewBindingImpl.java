/*
 * Builds the list page binding. mapBindings fills a three-slot array with the MultiStatusView root
 * in slot 0, the swipe layout in slot 1 and the recycler view in slot 2, and the private
 * constructor casts them into the parent's fields. One dirty-flag long under the instance lock
 * tracks rebinding: invalidateAll sets it and executeBindings clears it. With no variables or
 * observed fields, a rebind changes no view.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMyNewBindingImpl extends FragmentMyNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // swipe is slot 1 and rv_view is slot 2. The super call therefore passes bindings[2]
        // before bindings[1], to match the parent's rvView, swipe order.
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.swipe, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rv_view, 2);
    }
    private long mDirtyFlags = -1L;

    public FragmentMyNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.dalvonia.utilslibrary.base.MultiStatusView) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        // this.root is the parent's field, not the View parameter named root; both point at the
        // same view.
        this.root.setTag(null);
        setRootTag(root);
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
            // After the flags are taken and zeroed in one locked step, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
