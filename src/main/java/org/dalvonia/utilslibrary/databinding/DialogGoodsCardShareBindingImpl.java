/*
 * Binds dialog_goods_card_share. mapBindings fills a nine-slot array from the inflated tree, with
 * slot 0 holding the root LinearLayout and slots 1 to 8 the views with ids. The constructor casts
 * each slot to its type and passes it to the base class in parameter order. The dirty flag only
 * records that a rebind was asked for, and executeBindings clears it.
 */
package org.dalvonia.utilslibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.dalvonia.utilslibrary.R;

/**
 * This layout declares no variables or observables, so executeBindings applies nothing.
 */
public class DialogGoodsCardShareBindingImpl extends DialogGoodsCardShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from iv_cancel as 1 to iv_qr1 as 8. Changing a slot here requires the same
        // change where the constructor reads the array.
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.llimg, 2);
        sViewsWithIds.put(R.id.iv_img1, 3);
        sViewsWithIds.put(R.id.sub_container, 4);
        sViewsWithIds.put(R.id.ll_already_buy_info, 5);
        sViewsWithIds.put(R.id.ic_goods_card_logo, 6);
        sViewsWithIds.put(R.id.app_name, 7);
        sViewsWithIds.put(R.id.iv_qr1, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogGoodsCardShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogGoodsCardShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters go in name order, so the slots are read out of order: appName takes 7,
        // icGoodsCardLogo 6, ivCancel 1, ivImg1 3, ivQr1 8, llAlreadyBuyInfo 5, llimg 2 and
        // subContainer 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[4]
            );
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step of construction: it marks the binding dirty and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag, so hasPendingBindings reports true until executeBindings
                // runs.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll takes, so the two
        // steps cannot interleave.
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
