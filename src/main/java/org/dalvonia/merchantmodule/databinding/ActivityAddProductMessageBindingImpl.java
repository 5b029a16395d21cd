/*
 * The product-info layout's views are found once and handed to ActivityAddProductMessageBinding. A
 * static table maps seventeen view ids to slots 1 to 17 in layout order, with the LinearLayout
 * root in slot 0. mapBindings fills the slots by walking the view tree. The private constructor
 * then reorders the slots into the superclass's alphabetical parameter list and casts each one. No
 * variables are bound, so the remaining methods only set, test and clear the single dirty flag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;

public class ActivityAddProductMessageBindingImpl extends ActivityAddProductMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's order, not the field order. For example, btn_edit is slot 17
        // but the first constructor argument, while et_title is slot 3 and becomes etTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_tool_bar, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.et_f_title, 4);
        sViewsWithIds.put(R.id.et_start, 5);
        sViewsWithIds.put(R.id.tvadd, 6);
        sViewsWithIds.put(R.id.ll_priceq, 7);
        sViewsWithIds.put(R.id.et_end, 8);
        sViewsWithIds.put(R.id.iv_canecel, 9);
        sViewsWithIds.put(R.id.et_num, 10);
        sViewsWithIds.put(R.id.ll_class, 11);
        sViewsWithIds.put(R.id.et_class, 12);
        sViewsWithIds.put(R.id.ll_image_tv, 13);
        sViewsWithIds.put(R.id.tv_img_name, 14);
        sViewsWithIds.put(R.id.rv_image_list, 15);
        sViewsWithIds.put(R.id.img_add_detail, 16);
        sViewsWithIds.put(R.id.btn_edit, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddProductMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the array: the root in slot 0 plus seventeen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddProductMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must name the slot of the matching view. A wrong index throws
        // ClassCastException when the types differ, or silently swaps two fields of the same type,
        // such as etStart (slot 5) and etEnd (slot 8).
        super(bindingComponent, root, 0
            , (Button) bindings[17]
            , (EditText) bindings[12]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (EditText) bindings[10]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (ImageView) bindings[16]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[15]
            , (Toolbar) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, then setRootTag links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends by setting flag 0x1 and asking for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it replaces the all-ones value that the field
                // initializer sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet true is returned for any id.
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
            // The flags are read and cleared under the lock, so an invalidateAll made meanwhile is
            // not lost; no view is updated from the value.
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
