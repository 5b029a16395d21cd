/*
 * Concrete binding for dialog_company_share. mapBindings collects the 13 views that have ids, plus
 * the top CardView, into a 14-slot array, and the constructor hands the 13 to the abstract parent
 * by slot. The CardView stays in a private field. No variables or observable fields exist, so
 * rebinding only clears mDirtyFlags.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import org.dalvonia.merchantmodule.R;

public class DialogCompanyShareBindingImpl extends DialogCompanyShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because mapBindings reserves slot 0 for the top view of the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.goods_image1, 2);
        sViewsWithIds.put(R.id.tv_title1, 3);
        sViewsWithIds.put(R.id.tv_price1, 4);
        sViewsWithIds.put(R.id.goods_image2, 5);
        sViewsWithIds.put(R.id.tv_title2, 6);
        sViewsWithIds.put(R.id.tv_price2, 7);
        sViewsWithIds.put(R.id.image_shop_logo, 8);
        sViewsWithIds.put(R.id.tv_shop_title, 9);
        sViewsWithIds.put(R.id.tv_shop_business, 10);
        sViewsWithIds.put(R.id.image_qr_code, 11);
        sViewsWithIds.put(R.id.ic_goods_card_logo, 12);
        sViewsWithIds.put(R.id.close, 13);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public DialogCompanyShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: 13 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogCompanyShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds; for instance, close is at 13 and the
        // LinearLayout with id root is at 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (org.dalvonia.viewlibrary.RoundImageView) bindings[2]
            , (org.dalvonia.viewlibrary.RoundImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (org.dalvonia.viewlibrary.RoundImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the top CardView. Its tag is cleared, then setRootTag records this binding
        // on the root view before invalidateAll schedules the first pass.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single dirty bit and calling requestRebind asks the base class to
                // run executeBindings later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There are no cases, so every variableId yields true without storing anything.
        switch (variableId) {
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll uses. Nothing
        // follows because no view depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
