/*
 * Binds a LinearLayout-rooted layout with five views with ids and no variables. mapBindings fills
 * a six-slot array from the id table, and the private constructor casts those slots into the
 * parent's fields. The dirty flag only tracks whether a rebind is pending, since executeBindings
 * has no expressions to apply.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityClassifyProductBindingImpl extends ActivityClassifyProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the bindings array, and 0 is kept for the root, hence 1 to
        // 5 here and a size of 6 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rl_back, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_search, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.listviews, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.refresh, 4);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rv_product, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityClassifyProductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityClassifyProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so each must use the slot given above:
        // listviews is 3, rlBack is 1.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[3]
            , (org.dalvonia.viewlibrary.refresh.RefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared; setRootTag then attaches this binding to the root so it
        // can be found from that view.
        this.mboundView0.setTag(null);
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
        // There are no layout variables, so every id is answered true and the value is ignored.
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
            mDirtyFlags = 0;
        }
    }
}
