/*
 * Binds the shop search layout: a LinearLayout root with twelve views that have IDs, and no
 * expressions. mapBindings walks the root into a thirteen-slot array, and the private constructor
 * casts each slot to the view type the base field declares. The root is then tagged and a first
 * rebind is queued. The dirty flag is the only mutable state, and it is read and written under the
 * instance lock.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySearchShopBindingImpl extends ActivitySearchShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 12 in the order listed, with 0 left for the root. The array size of
        // 13 passed to mapBindings must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_back, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.edittext, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_hide_delete_title, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btnsearch, 4);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ll_sort_container, 5);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_universal_sort, 6);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_sale_sort, 7);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_sale, 8);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_collect_sort, 9);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_collect, 10);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.swipe, 11);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rv_list, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivitySearchShopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySearchShopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, so slots are taken
        // out of sequence: btnsearch is bindings[4], edittext bindings[2], ivBack bindings[1],
        // down to tvUniversalSort at bindings[6]. A wrong index could throw ClassCastException or
        // hand over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (org.dalvonia.viewlibrary.SingleLineInput) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (org.dalvonia.viewlibrary.refresh.RefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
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
            // Clearing the flag to 0 is all a rebind does here; after it, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
