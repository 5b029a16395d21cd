/*
 * Builds the view references for a RelativeLayout-rooted layout with twelve identified views. A
 * static table maps each id to a slot from 1 to 12, and mapBindings scans the root into a 13-slot
 * array. The constructor casts each slot to its view type, passes it to the base class and keeps
 * slot 0 as the private root. No variables or observed fields exist, so later passes only clear
 * the dirty flag.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.utils.EvaluateSuccessFrameLayout;

public class DialogShareEvaluateBindingImpl extends DialogShareEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the twelve ids take slots 1 through 12 and 13 is
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rel_content, 1);
        sViewsWithIds.put(R.id.fr_root, 2);
        sViewsWithIds.put(R.id.user_head, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.tv_invite_code, 5);
        sViewsWithIds.put(R.id.tv_comment_content, 6);
        sViewsWithIds.put(R.id.img_goods, 7);
        sViewsWithIds.put(R.id.tv_goods_title, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_old_price, 10);
        sViewsWithIds.put(R.id.img_qr_code, 11);
        sViewsWithIds.put(R.id.img_close, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogShareEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogShareEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are alphabetical by field name, not by slot: frRoot is slot 2, imgClose
        // slot 12 and userHead slot 3. A new id must therefore be added to both the table and this
        // list at matching positions.
        super(bindingComponent, root, 0
            , (EvaluateSuccessFrameLayout) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared and then set to this binding by setRootTag, so the binding can
        // be found again from the root view.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
