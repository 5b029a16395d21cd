/*
 * Builds the binding for the company form from an inflated root view and runs the base class's
 * bind cycle, which here has no variables or expressions. The public constructor walks the view
 * tree into a 17-slot array, using the static table of slots by id. The private constructor casts
 * the slots into the superclass fields, keeps the root, tags it and invalidates. A dirty flag,
 * guarded by the instance lock, records whether a rebind is pending. executeBindings only reads
 * and clears that flag.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;

public class ActivityApplyCompanyBindingImpl extends ActivityApplyCompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tool_title, 2);
        sViewsWithIds.put(R.id.to_button, 3);
        sViewsWithIds.put(R.id.rel_edit_head, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.img_edit_company, 7);
        sViewsWithIds.put(R.id.et_company_name, 8);
        sViewsWithIds.put(R.id.et_companybusiness, 9);
        sViewsWithIds.put(R.id.tv_area, 10);
        sViewsWithIds.put(R.id.img_arrow, 11);
        sViewsWithIds.put(R.id.et_address, 12);
        sViewsWithIds.put(R.id.et_contact_my, 13);
        sViewsWithIds.put(R.id.et_phone2, 14);
        sViewsWithIds.put(R.id.et_we_chat, 15);
        sViewsWithIds.put(R.id.et_website, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityApplyCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills bindings[i] with the view whose id maps to slot i in sViewsWithIds. It
        // runs before any field is assigned, so the private constructor receives views that are
        // already found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityApplyCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[12]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[13]
            , (EditText) bindings[14]
            , (EditText) bindings[15]
            , (EditText) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[10]
            );
        // Slot 0 holds the root LinearLayout. Clearing its tag removes the marker that the tree
        // walk read, and setRootTag then attaches this binding to root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that the first executeBindings pass runs. This replaces the
        // all-ones value that the field initializer wrote just after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Any non-zero value means a rebind is pending, and
                // requestRebind schedules executeBindings.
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
