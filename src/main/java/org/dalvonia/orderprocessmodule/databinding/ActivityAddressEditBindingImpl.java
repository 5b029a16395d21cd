/*
 * Builds the activity_address_edit binding by locating twelve id-tagged views plus the root in one
 * mapBindings pass. The result is a thirteen-slot array whose entries are cast and passed to the
 * parent constructor. Because the layout binds no variables, the later lifecycle is only a dirty
 * flag. The constructor and invalidateAll set it, executeBindings clears it under the instance
 * lock, and hasPendingBindings reports it.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.SimpleSwitchButton;

public class ActivityAddressEditBindingImpl extends ActivityAddressEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so ids run from 1 to 12. For example, R.id.et_phone takes
        // slot 4 and becomes the etPhone field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.img_delete_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.img_delete_phone, 5);
        sViewsWithIds.put(R.id.tv_select_contacts, 6);
        sViewsWithIds.put(R.id.lin_provice, 7);
        sViewsWithIds.put(R.id.et_province, 8);
        sViewsWithIds.put(R.id.et_address_detail, 9);
        sViewsWithIds.put(R.id.ll_default_address, 10);
        sViewsWithIds.put(R.id.sw, 11);
        sViewsWithIds.put(R.id.btn, 12);
    }

    public ActivityAddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids above. It has to grow with every id added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. For example, the first argument is
        // btn from slot 12, and lin is the root from slot 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (EditText) bindings[9]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (SimpleSwitchButton) bindings[11]
            , (Toolbar) bindings[1]
            , (TextView) bindings[6]
            );
        // Runs after super because lin is only assigned there. It clears the layout tag
        // mapBindings read from the root.
        this.lin.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Comes last, once every view field is set, because it may schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough when nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts at
            // all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists in this layout, so nothing is stored, yet any id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered here, so this always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one synchronized block keeps a concurrent invalidateAll from
            // being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
