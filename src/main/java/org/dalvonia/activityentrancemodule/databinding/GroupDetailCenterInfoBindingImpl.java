/*
 * Builds the group_detail_center_info binding from an inflated root. A static table gives each of
 * the twelve id'd views a slot, and mapBindings fills a thirteen-entry array. The private
 * constructor reorders and casts those entries into the parent's parameter order. No variables or
 * observable fields exist, so the dirty-flag methods only record whether a rebind pass is pending
 * and executeBindings only clears them.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import org.dalvonia.activityentrancemodule.R;

public class GroupDetailCenterInfoBindingImpl extends GroupDetailCenterInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root uses slot 0, and the twelve ids fill slots 1 to 12. The slot count given to
        // mapBindings is 12 + 1 = 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_blue_line, 1);
        sViewsWithIds.put(R.id.ll_center_info, 2);
        sViewsWithIds.put(R.id.tv_center_status_left, 3);
        sViewsWithIds.put(R.id.tv_center_status, 4);
        sViewsWithIds.put(R.id.tv_center_status_right, 5);
        sViewsWithIds.put(R.id.ll_rest_time, 6);
        sViewsWithIds.put(R.id.ct_time, 7);
        sViewsWithIds.put(R.id.rv_head_list, 8);
        sViewsWithIds.put(R.id.ll_operation_container, 9);
        sViewsWithIds.put(R.id.tv_center_operation, 10);
        sViewsWithIds.put(R.id.ll_other_group_info, 11);
        sViewsWithIds.put(R.id.rv_other_group, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public GroupDetailCenterInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating through this(...) lets the array be computed before super() is invoked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GroupDetailCenterInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots and parameters differ in order. For example, status left, center and right were
        // put at 3, 4 and 5, yet they are passed as 4, 3, 5 to match tvCenterStatus,
        // tvCenterStatusLeft, tvCenterStatusRight. Likewise ctTime comes first from slot 7.
        // LinearLayouts at slots 2, 9, 11 and 6 share a type, so an index slip would not throw.
        super(bindingComponent, root, 0
            , (CountdownView) bindings[7]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // The root is a LinearLayout, like four of the mapped containers, and slot 0 is what
        // separates it from them.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root. setRootTag then stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every flag bit set. This narrows the flags to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Writes the single flag under the lock, then asks ViewDataBinding to run executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any flag bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so the value is not kept and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch is empty because there are zero observable fields, so false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * A locked read-and-clear. An invalidateAll landing after it stays set for the next pass.
     */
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
