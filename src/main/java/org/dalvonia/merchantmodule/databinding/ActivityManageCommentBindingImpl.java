/*
 * Builds the binding for a screen whose root is the DrawerLayout itself. It walks the inflated
 * tree into twelve slots and passes them to the superclass constructor, including slot 0, which
 * becomes the public drawerlayout field. The root's tag is cleared and the binding is attached to
 * root, then invalidation starts the rebind cycle. That cycle has nothing to bind and only clears
 * the locked dirty flag.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.viewlibrary.tagGroup.TagListView;

public class ActivityManageCommentBindingImpl extends ActivityManageCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.img_search, 4);
        sViewsWithIds.put(R.id.lin_choosetype, 5);
        sViewsWithIds.put(R.id.tv_choosetype, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.tagview_group, 8);
        sViewsWithIds.put(R.id.tagview_sort, 9);
        sViewsWithIds.put(R.id.reset, 10);
        sViewsWithIds.put(R.id.confirm, 11);
    }

    public ActivityManageCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is handed to the private constructor, which casts its slots into the
        // superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityManageCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (DrawerLayout) bindings[0]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[10]
            , (TabLayout) bindings[3]
            , (TagListView) bindings[8]
            , (TagListView) bindings[9]
            , (Toolbar) bindings[1]
            , (TextView) bindings[6]
            , (ViewPager) bindings[7]
            );
        // Unlike the sibling bindings, the root slot here is a public field, so its tag is cleared
        // through drawerlayout. This class keeps no private root field.
        this.drawerlayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 so that the first executeBindings pass takes place.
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
            // Stays true from construction until executeBindings has reset the flag to zero.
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
