/*
 * Builds the comment screen binding from an inflated root view. A static table gives each view id
 * a slot number, mapBindings fills an array by those slots, and the private constructor casts each
 * slot into the parent's typed fields. Once built, the binding marks itself dirty and requests a
 * rebind; the layout has no variables, so executeBindings only clears the flag. mDirtyFlags is the
 * one piece of shared state, and it is read and written only while synchronized on this instance.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

public class ActivityCommentBindingImpl extends ActivityCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root LinearLayout, which has no entry here.
        // For example, R.id.ck_hide_name maps to 8, so the constructor reads the CheckBox from
        // bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.goods_img, 2);
        sViewsWithIds.put(R.id.rating_desc, 3);
        sViewsWithIds.put(R.id.tv_rating_desc, 4);
        sViewsWithIds.put(R.id.et, 5);
        sViewsWithIds.put(R.id.tv_cur_num, 6);
        sViewsWithIds.put(R.id.rv_view, 7);
        sViewsWithIds.put(R.id.ck_hide_name, 8);
        sViewsWithIds.put(R.id.tv_hide_name_desc, 9);
        sViewsWithIds.put(R.id.rating_logistics, 10);
        sViewsWithIds.put(R.id.tv_rating_logistics_desc, 11);
        sViewsWithIds.put(R.id.rating_service_attitude, 12);
        sViewsWithIds.put(R.id.tv_rating_service_desc, 13);
        sViewsWithIds.put(R.id.tv_submit, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root slot plus 14 id slots. It must stay one above the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[8]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (RatingBar) bindings[3]
            , (RatingBar) bindings[10]
            , (RatingBar) bindings[12]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can be found from that
        // view later.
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
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with before the constructor's invalidateAll resets it to 1.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
