/*
 * Binds a layout rooted in a FrameLayout that has thirteen id-bearing views and no bound data. The
 * static table gives each id a slot, and mapBindings fills a fourteen-slot array from the root.
 * The private constructor forwards the slots to the parent in its parameter order, then tags the
 * root and schedules the first rebind, which does nothing. mDirtyFlags, read and written only
 * under synchronized(this), is the one piece of state the flag methods share.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class FragmentCompanyProductlistBindingImpl extends FragmentCompanyProductlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 through 13 pair each id with an index in bindings. Slot 0 is kept for the root
        // FrameLayout.
        sViewsWithIds.put(R.id.tvcommon, 1);
        sViewsWithIds.put(R.id.ll_news, 2);
        sViewsWithIds.put(R.id.tvnews, 3);
        sViewsWithIds.put(R.id.ivnews, 4);
        sViewsWithIds.put(R.id.ll_price, 5);
        sViewsWithIds.put(R.id.tvprice, 6);
        sViewsWithIds.put(R.id.ivprice, 7);
        sViewsWithIds.put(R.id.ll_click, 8);
        sViewsWithIds.put(R.id.tvclick, 9);
        sViewsWithIds.put(R.id.ivclick, 10);
        sViewsWithIds.put(R.id.refresh, 11);
        sViewsWithIds.put(R.id.rv_product, 12);
        sViewsWithIds.put(R.id.ic_h_return_to_the_top, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentCompanyProductlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fourteen slots: the root plus thirteen ids. The count is the highest slot, 13,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyProductlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.ic_h_return_to_the_top maps to slot 13, so bindings[13] becomes the
        // first argument, icHReturnToTheTop. R.id.tvcommon maps to slot 1 and becomes the eleventh
        // argument, tvcommon.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (RefreshLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root FrameLayout. The following setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, leaving only bit 0 set, as the flag
                // mapping below lists.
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
            // Returns true for any id and value without storing either one.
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
