/*
 * Creates the home container binding from an inflated root. mapBindings fills a seven-slot array,
 * with the root LinearLayout in slot 0 and the six id-bearing views in slots 1 to 6. The private
 * constructor then casts each slot into the parent's fields and keeps the root privately. A
 * dirty-flag long, guarded by the instance lock, tracks whether a rebind is pending: invalidateAll
 * raises it and schedules a rebind, and executeBindings drops it without touching any view.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHomeContainerBindingImpl extends FragmentHomeContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots are tv_app_name 1, iv_sou 2, fr_msg 3, tv_msg_num 4, indicator 5 and vp 6. The
        // super call reorders them into the parent's parameter order, so frMsg reads bindings[3]
        // and vp reads bindings[6].
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_app_name, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_sou, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.fr_msg, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_msg_num, 4);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.indicator, 5);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.vp, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeContainerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus six mapped ids. The size must be at least the highest slot in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeContainerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        // The parent exposes no field for the root layout, so it is kept here instead.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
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
}
