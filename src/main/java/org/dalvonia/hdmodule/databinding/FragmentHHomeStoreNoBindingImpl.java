/*
 * Connects a layout whose root is a FrameLayout to the typed view fields of
 * FragmentHHomeStoreNoBinding. The static table gives each view id a slot index, mapBindings fills
 * a nine-slot array from the root's view tree, and the private constructor casts each slot to the
 * field the superclass expects. No variable or observable field is declared, so setVariable,
 * onFieldChange and executeBindings change no view. The only state is the dirty-flag word, which
 * invalidateAll sets and executeBindings clears under the instance lock.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.hdmodule.R;
import org.dalvonia.viewlibrary.MarqueeView;

public class FragmentHHomeStoreNoBindingImpl extends FragmentHHomeStoreNoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out because it is the root, which the constructor keeps as mboundView0.
        // The ids fill slots 1 to 8, so a new id needs the next free slot, a larger count below
        // and its own cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.scroll_upgrade_date, 4);
        sViewsWithIds.put(R.id.tv_upgrade_owner, 5);
        sViewsWithIds.put(R.id.tv_rules, 6);
        sViewsWithIds.put(R.id.goods_list, 7);
        sViewsWithIds.put(R.id.img_upgrade_strategy, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentHHomeStoreNoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHHomeStoreNoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: goods_list at slot 7
        // comes first and swipe at slot 1 comes fifth. The 0 is the local field count, since no
        // observable fields exist.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (MarqueeView) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one mapped flag, 0x1L, rather than ORing it into the word.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from construction, where invalidateAll sets it, until executeBindings
            // clears it.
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
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
