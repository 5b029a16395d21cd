/*
 * Finds the twelve views of a FrameLayout-rooted layout in one pass and hands them to the parent's
 * fields. mapBindings fills an array indexed by the numbers in sViewsWithIds, and the constructor
 * casts each slot. The usual dirty-flag cycle then runs, though executeBindings has no expressions
 * to apply.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.hdmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class ActivityDistributeGoodsBindingImpl extends ActivityDistributeGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers are array slots starting at 1, since slot 0 holds the root. mapBindings is
        // therefore asked for 13 slots, and adding a view id means raising that count too.
        sViewsWithIds.put(R.id.ll_business_bg, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.image_share, 3);
        sViewsWithIds.put(R.id.img_head, 4);
        sViewsWithIds.put(R.id.tv_shop_name, 5);
        sViewsWithIds.put(R.id.tv_shop_desc, 6);
        sViewsWithIds.put(R.id.tv_edit_shop, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.list, 9);
        sViewsWithIds.put(R.id.ll_no_data, 10);
        sViewsWithIds.put(R.id.tv_up_line, 11);
        sViewsWithIds.put(R.id.ic_h_return_to_the_top, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityDistributeGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDistributeGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters, so slots are taken out of order: back
        // is slot 2, icHReturnToTheTop slot 12 and imageShare slot 3. A wrong index here fails
        // with a ClassCastException or wires up the wrong view of the same type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (RefreshLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root view. setRootTag then attaches this binding to the root, so
        // the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the only flag this binding has. Any nonzero value makes hasPendingBindings
                // return true.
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
            // Read and reset under the lock, so a flag set after this point survives for the next
            // rebind.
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
