/*
 * Binds a list screen layout: a LinearLayout root with five views that have IDs, and no variables.
 * A six-slot array from mapBindings is cast into the base fields and the root is tagged.
 * invalidateAll then queues a rebind whose only effect is to clear the dirty flag.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySelectionSctivitiesBindingImpl extends ActivitySelectionSctivitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // toolbar, iv_share, refresh, rv_list and iv_to_top fill slots 1 to 5, hence the array
        // size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.toolbar, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_share, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.refresh, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rv_list, 4);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_to_top, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivitySelectionSctivitiesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectionSctivitiesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects ivShare, ivToTop, refresh, rvList and toolbar in that order, so the
        // slots are passed as 2, 5, 3, 4 and 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (org.dalvonia.viewlibrary.refresh.RefreshLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to exactly 0x1 rather than OR-ing in bits, since that single bit stands
        // for the whole layout.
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
        // Returns true for any ID without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
