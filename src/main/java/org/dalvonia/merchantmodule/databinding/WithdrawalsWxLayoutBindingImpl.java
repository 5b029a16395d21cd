/*
 * Locates eight views once and passes them to the abstract binding. mapBindings fills a nine-slot
 * array from the root and the eight-entry id table, and the private constructor casts each slot to
 * the type the superclass expects. Slot 0, the root LinearLayout, is kept here as mboundView0. No
 * variables or observed fields exist, so rebinding is just the one dirty bit set by invalidateAll
 * and cleared by executeBindings.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.dalvonia.merchantmodule.R;

public class WithdrawalsWxLayoutBindingImpl extends WithdrawalsWxLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot matching its place in the layout; for example, et_wx_name is 7 and
        // et_wx_account is 8. The constructor reads 8 first because etWxAccount is the
        // superclass's first parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wx, 1);
        sViewsWithIds.put(R.id.rb_self_motion, 2);
        sViewsWithIds.put(R.id.rb_hand_movement, 3);
        sViewsWithIds.put(R.id.ll_self_motion, 4);
        sViewsWithIds.put(R.id.ll_authorization, 5);
        sViewsWithIds.put(R.id.ll_hand_movement, 6);
        sViewsWithIds.put(R.id.et_wx_name, 7);
        sViewsWithIds.put(R.id.et_wx_account, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WithdrawalsWxLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus eight ids; the count and the table must grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WithdrawalsWxLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three LinearLayouts after the EditTexts come from slots 5, 6 and 4. That is
        // llAuthorization, llHandMovement and llSelfMotion in alphabetical order, not layout
        // order.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Leaves the pass to requestRebind; this method only sets the flag.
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
