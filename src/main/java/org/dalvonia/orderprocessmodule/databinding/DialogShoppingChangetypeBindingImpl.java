/*
 * Concrete binding for dialog_shopping_changetype. It finds every view that has an id once, at
 * construction, and hands them to the parent's fields. No expressions or observed fields are
 * bound, so the rebind cycle only moves a dirty flag: invalidateAll in the constructor sets it,
 * requestRebind schedules a pass, and executeBindings clears it without touching any view.
 * mDirtyFlags starts at all ones and is read and written only inside synchronized(this), because
 * invalidation and execution can run on different threads.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import org.dalvonia.orderprocessmodule.R;

public class DialogShoppingChangetypeBindingImpl extends DialogShoppingChangetypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids use slots 1 to 24. For example, R.id.btn_ok maps to 24, and bindings[24]
     * becomes the btnOk field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_titleName, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_buymin, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.alp, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.tag_scroll, 9);
        sViewsWithIds.put(R.id.guigeline, 10);
        sViewsWithIds.put(R.id.rel_tag, 11);
        sViewsWithIds.put(R.id.yanse, 12);
        sViewsWithIds.put(R.id.tag_spec_1, 13);
        sViewsWithIds.put(R.id.sducr, 14);
        sViewsWithIds.put(R.id.tag_spec_2, 15);
        sViewsWithIds.put(R.id.lin_spec3, 16);
        sViewsWithIds.put(R.id.tv_spec3, 17);
        sViewsWithIds.put(R.id.tag_spec_3, 18);
        sViewsWithIds.put(R.id.lin_count, 19);
        sViewsWithIds.put(R.id.btn_l, 20);
        sViewsWithIds.put(R.id.et_num, 21);
        sViewsWithIds.put(R.id.btn_r, 22);
        sViewsWithIds.put(R.id.Lin_ok, 23);
        sViewsWithIds.put(R.id.btn_ok, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size of 25 is the 24 id slots plus the root slot, so it must stay one larger than
     * the highest index in sViewsWithIds.
     */
    public DialogShoppingChangetypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogShoppingChangetypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed, then casts each view from
        // its slot. An id missing from the inflated layout leaves its slot null, and that null is
        // stored as it is.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[9]
            , (org.dalvonia.orderprocessmodule.utils.shopCar.TagGroupSpec_1_Shoppingcar) bindings[13]
            , (org.dalvonia.orderprocessmodule.utils.shopCar.TagGroupSpec_2_ShoppingCar) bindings[15]
            , (org.dalvonia.orderprocessmodule.utils.shopCar.TagGroupSpec_3_ShoppingCar) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 always holds the root, so the top element of the layout must be a LinearLayout or
        // this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root, since it is no longer
        // needed.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit this class uses; any
                // nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for a later frame instead of binding at once, so
        // several invalidations before that frame cost only one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // executePendingBindings checks this before it calls executeBindings, so a zero flag skips
        // the pass.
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
        // The switch has no cases because no observable is registered, so a change is never
        // reported as needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so an invalidateAll that arrives
            // after this point sets them again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
