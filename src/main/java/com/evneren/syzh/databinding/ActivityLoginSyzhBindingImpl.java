/*
 * Concrete login binding for a LinearLayout root with four id'd views and no variables or
 * expressions. The constructor maps the tree into five slots, hands slots 4, 1, 2 and 3 to the
 * base class, tags the root and requests a first rebind. executeBindings then only clears the
 * dirty flag.
 */
package com.evneren.syzh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLoginSyzhBindingImpl extends ActivityLoginSyzhBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this put order from 1 to 4; slot 0 is the root, so mapBindings is asked for
        // 5.
        sViewsWithIds.put(com.evneren.syzh.R.id.et_phone, 1);
        sViewsWithIds.put(com.evneren.syzh.R.id.et_pwd, 2);
        sViewsWithIds.put(com.evneren.syzh.R.id.tv_get_verify_code, 3);
        sViewsWithIds.put(com.evneren.syzh.R.id.btn_phone_login, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityLoginSyzhBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSyzhBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong index here either throws ClassCastException or silently swaps the two EditTexts,
        // which share a type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures hasPendingBindings reports true until the first executeBindings runs.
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
            // Read and reset happen under one lock, so an invalidateAll from another thread cannot
            // slip in between them and be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
