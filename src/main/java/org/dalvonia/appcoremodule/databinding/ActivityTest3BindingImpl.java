/*
 * Binds a layout whose ScrollView root contains fourteen views with IDs, twelve Buttons and two
 * EditTexts, and no variables or expressions. mapBindings fills a fifteen-slot array from the
 * root. The private constructor casts the slots into the base fields and takes slot 0 as the
 * ScrollView, and construction ends by tagging the root and queueing a rebind. mDirtyFlags,
 * guarded by the instance lock, is the only state the other methods share.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTest3BindingImpl extends ActivityTest3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this table, not the field names: et_project_id is slot 1 and
        // et_name slot 6, with buttons in between and after.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.et_project_id, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.brn1, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.brn2, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.brn3, 4);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.brn4, 5);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.et_name, 6);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btn5, 7);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.brn_zyh, 8);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btn_hdrelease, 9);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btn_inhdfix, 10);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btn_test, 11);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btn_ytf, 12);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btn_jj, 13);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.btn_test_activity, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityTest3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTest3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered: brnZyh is the fifth argument but comes from bindings[8],
        // btn5 comes from bindings[7], and etProjectId, the last argument, from bindings[1]. Most
        // slots hold Buttons, so a wrong index would bind the wrong button with no cast error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        // Slot 0 holds the ScrollView root, which needs no ID entry because the root goes to slot
        // 0.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
        // Answers any variable ID with true and ignores the argument.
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
