/*
 * Builds the binding for the eleven-view list screen. The id table assigns slots 1 to 11,
 * mapBindings walks the root view once to fill a twelve-slot array, and the private constructor
 * casts each slot into the parent's fields, with slot 0 holding the root LinearLayout. The
 * instance then tags the root and requests a first pass; because nothing is bound from data, that
 * pass only clears the dirty flag under the instance lock.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class ActivityGoodsEvaluateListBindingImpl extends ActivityGoodsEvaluateListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_top_data, 2);
        sViewsWithIds.put(R.id.rating, 3);
        sViewsWithIds.put(R.id.rating_desc, 4);
        // The constructor does not read slots in this order: rb_with_image is slot 7 and
        // rb_with_extra_comment slot 8, so rbWithExtraComment comes from bindings[8] and
        // rbWithImage from bindings[7].
        sViewsWithIds.put(R.id.rg_type, 5);
        sViewsWithIds.put(R.id.rb_all, 6);
        sViewsWithIds.put(R.id.rb_with_image, 7);
        sViewsWithIds.put(R.id.rb_with_extra_comment, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.include_data_null, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoodsEvaluateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the 11 id slots, so bindings[11], the highest slot read, is the
        // last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsEvaluateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot the constructor casts must hold a view of that type; a layout change that
        // puts another widget under an id makes the cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[2]
            , (RatingBar) bindings[3]
            , (TextView) bindings[4]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[7]
            , (RefreshLayout) bindings[9]
            , (RadioGroup) bindings[5]
            , (Toolbar) bindings[1]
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
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
