/*
 * Builds the binding for this screen from an inflated root and keeps the base class's bind cycle
 * running with nothing to bind. The public constructor maps the view tree into a 16-slot array.
 * The private constructor casts each slot into the matching superclass field, clears the root's
 * tag, registers the binding on root and invalidates. Access to the single dirty flag is guarded
 * by the instance lock, and executeBindings just clears it.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;

public class ActivityCompanyApplyBindingImpl extends ActivityCompanyApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_step, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.ll_input_info, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.ll_step3, 7);
        sViewsWithIds.put(R.id.ll_review, 8);
        sViewsWithIds.put(R.id.tv_review_edit_again, 9);
        sViewsWithIds.put(R.id.ll_failed, 10);
        sViewsWithIds.put(R.id.tv_failed_reason, 11);
        sViewsWithIds.put(R.id.tv_edit_again, 12);
        sViewsWithIds.put(R.id.ll_to_be_decided, 13);
        sViewsWithIds.put(R.id.ll_edit_again, 14);
        sViewsWithIds.put(R.id.tv_contact, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCompanyApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree walk has to finish before this(...) runs, because the private constructor casts
        // its slots straight into final fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        // Slot 0 is the root LinearLayout, found by its layout tag rather than by an id. Its tag
        // is cleared once the walk is done.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first bind cycle by setting the flag to 0x1 and requesting a rebind.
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
            // Any set bit counts as pending, including the all-ones value from the field
            // initializer. The flag drops to zero only after executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
