/*
 * Builds the dialog binding. mapBindings fills a 17-slot array from the id table, the private
 * constructor casts sixteen slots to their view types and passes them to the parent, and slot 0 is
 * kept as the root LinearLayout. The dirty-flag state shared by invalidateAll, hasPendingBindings
 * and executeBindings is read and written under the object's lock. Since no variable or observed
 * field exists, a rebind only clears it.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.RoundImageView;

public class ActivityProductDetailsDialogBindingImpl extends ActivityProductDetailsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow the order of this table. For example, R.id.et_num maps to 10, so
        // bindings[10] is cast to Button and passed as etNum.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_select_spec, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.spec_container, 6);
        sViewsWithIds.put(R.id.lin_count, 7);
        sViewsWithIds.put(R.id.ll_spec_num, 8);
        sViewsWithIds.put(R.id.btn_l, 9);
        sViewsWithIds.put(R.id.et_num, 10);
        sViewsWithIds.put(R.id.btn_r, 11);
        sViewsWithIds.put(R.id.Lin, 12);
        sViewsWithIds.put(R.id.lin_goshop, 13);
        sViewsWithIds.put(R.id.lin_buy, 14);
        sViewsWithIds.put(R.id.Lin_ok, 15);
        sViewsWithIds.put(R.id.btn_ok, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityProductDetailsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus slot 0 for the root. A new id at slot 17 needs this
        // raised to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so slots are read out of sequence:
        // bindings[12] (R.id.Lin) first, bindings[15] (R.id.Lin_ok) second and bindings[1] (image)
        // eighth. Two views of the same type swapped here would still compile but land in the
        // wrong fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (Button) bindings[10]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing else is tracked, and any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Checked inside the lock, so a flag set by invalidateAll on another thread is
                // seen here.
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
        // The parent received 0 local fields, so no observable is registered and no change is
        // reported.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. An invalidateAll after
            // this block leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
