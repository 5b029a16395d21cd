/*
 * Creates the concrete binding for this layout: mapBindings walks the inflated views and places
 * each identified one into an array slot taken from a static id table, with the root LinearLayout
 * in slot 0. The private constructor casts each slot to its view type and hands the views to the
 * abstract parent. With no variables or observed fields, the only state is a single dirty bit, set
 * by invalidateAll and cleared by executeBindings, which hasPendingBindings reads.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.dalvonia.appextramodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The value is null because no included layouts are mapped.
        sIncludes = null;
        // Each id gets a slot from 1 to 10. The cast indexes in the private constructor must match
        // these numbers, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_collect_title_id, 2);
        sViewsWithIds.put(R.id.btn_manage_or_complete, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_collect, 5);
        sViewsWithIds.put(R.id.rl_nodata, 6);
        sViewsWithIds.put(R.id.tv_no_data_tips, 7);
        sViewsWithIds.put(R.id.ll_layout, 8);
        sViewsWithIds.put(R.id.cbx_collect_all, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slot 0 for the root plus the ten numbered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable fields, which fits the empty switch in
        // onFieldChange. For example, R.id.cbx_collect_all is slot 9, so bindings[9] is cast to
        // CheckBox and becomes cbxCollectAll; any other view type there would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ToggleButton) bindings[3]
            , (CheckBox) bindings[9]
            , (LinearLayout) bindings[8]
            , (RefreshLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can then attach this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags was already all ones from its initializer; this call sets it to 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined bit and stands for the whole layout. The lock serializes
                // this write with the read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true after construction (flags 0x1) and false once executeBindings has
            // reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists to store, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no case matches and false is returned, meaning no rebind is
        // requested from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together under the lock, so a concurrent invalidateAll
        // either lands before the reset or survives it. No view changes follow, as nothing in this
        // layout is bound to an expression.
        long dirtyFlags = 0;
        synchronized(this) {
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
