/*
 * Binds a LinearLayout-rooted layout with twenty-one identified views, including a Toolbar, a
 * SwipeRefreshLayout, an ExpandableListView and a CheckBox. The id table assigns slots 1 to 21,
 * and mapBindings fills a 22-slot array from the root. The constructor casts each slot and
 * forwards it to FragmentShoppingCartBinding's constructor, keeping slot 0 privately as the root.
 * No variables or observed fields are declared, so each binding pass only consumes the dirty flag.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

public class FragmentShoppingCartBindingImpl extends FragmentShoppingCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot, and the scan puts the matching view there. The largest slot
        // is 21, so with the root at 0 the array needs 22 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edit_all, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.lin_line, 6);
        sViewsWithIds.put(R.id.lin, 7);
        sViewsWithIds.put(R.id.swipe, 8);
        sViewsWithIds.put(R.id.expandlist, 9);
        sViewsWithIds.put(R.id.lin_bottom, 10);
        sViewsWithIds.put(R.id.checkbox_all, 11);
        sViewsWithIds.put(R.id.group_line, 12);
        sViewsWithIds.put(R.id.rel_nomal, 13);
        sViewsWithIds.put(R.id.tv_total_price, 14);
        sViewsWithIds.put(R.id.tv_freight_tips, 15);
        sViewsWithIds.put(R.id.btn_total_number, 16);
        sViewsWithIds.put(R.id.rel_edit, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
        sViewsWithIds.put(R.id.rel_center, 19);
        sViewsWithIds.put(R.id.tv, 20);
        sViewsWithIds.put(R.id.btn_empty, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShoppingCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is set by FragmentShoppingCartBinding's constructor, not by slot. For
        // example, the Toolbar comes from slot 2, btn_delete's TextView from slot 18 and the
        // SwipeRefreshLayout from slot 8. Two arguments are plain View (slots 12 and 6), so those
        // ids may hold any view type. Every other cast throws ClassCastException if the layout
        // holds a different type at that id.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (CheckBox) bindings[11]
            , (TextView) bindings[4]
            , (ExpandableListView) bindings[9]
            , (View) bindings[12]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (View) bindings[6]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the tags and root reference are in place before a pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used in this binding; setting it makes hasPendingBindings report
                // true until executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
