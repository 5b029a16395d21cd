/*
 * Binds a search layout whose LinearLayout root holds six views with ids and one included title
 * layout with its own binding. mapBindings fills eight slots from the include table and the id
 * table, and the private constructor casts them into the parent's fields. Every dirty-state call
 * is passed on to the nested binding, so the include is invalidated, queried and rebound together
 * with this one.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCommProductSearchBindingImpl extends ActivityCommProductSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight slots. The include sits under slot 0, the root; its binding lands in
        // slot 5 and is inflated from the layout named in the third array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_title_select_product"}, new int[] {5}, new int[] {org.dalvonia.appcoremodule.R.layout.include_title_select_product});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_back, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.edittext, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_hide_delete_title, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btnsearch, 4);
        // Slot 5 is taken by the include, so the ids skip from 4 to 6.
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.swipe, 6);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rv_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityCommProductSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCommProductSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include's binding is read from slot 5 like a view and cast to its binding type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (org.dalvonia.viewlibrary.SingleLineInput) bindings[2]
            , (org.dalvonia.appcoremodule.databinding.IncludeTitleSelectProductBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (org.dalvonia.viewlibrary.refresh.RefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this, the included title would keep its old bindings when this binding is
        // invalidated.
        includeTitleSelectProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flag is
        // clear.
        if (includeTitleSelectProduct.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(includeTitleSelectProduct);
    }
}
