/*
 * Builds the title bar binding from an inflated root. mapBindings fills an eleven-slot array, with
 * the root LinearLayout in slot 0 and ten id-bearing views in slots 1 to 10, and the private
 * constructor casts each slot into the parent's fields. Slot numbers come from the id table, while
 * the super call follows the parent's type-grouped parameter order, so each cast index has to be
 * read from the table. A dirty-flag long under the instance lock records pending rebinds. The
 * binding has no variables or observed fields, so executeBindings only clears that flag.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class IncludeTitleSelectProductBindingImpl extends IncludeTitleSelectProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots by group are: common text 1; price layout 2, text 3, image 4; click layout 5,
        // text 6, image 7; news layout 8, text 9, image 10. For example, ivclick is the first
        // parent argument and reads bindings[7].
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tvcommon, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ll_price, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tvprice, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ivprice, 4);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ll_click, 5);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tvclick, 6);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ivclick, 7);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ll_news, 8);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tvnews, 9);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ivnews, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public IncludeTitleSelectProductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus ten mapped ids. Adding an id means raising this count and
        // adding a matching cast in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeTitleSelectProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Kept here because the parent exposes no field for the root layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; with nothing to apply, that pass only clears the flags.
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
        // With a local field count of 0 nothing is observed, so no field change can mark this
        // binding dirty.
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
}
