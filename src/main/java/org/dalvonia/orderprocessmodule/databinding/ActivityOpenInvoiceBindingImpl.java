/*
 * Binds the views of an invoice form from an inflated view tree. A static table maps thirty layout
 * ids to slots, the base class fills a 31-entry array by it, and the constructor casts each slot
 * into the parent's fields. One lock-guarded long of dirty flags records a pending binding pass:
 * invalidateAll sets it and executeBindings takes and clears it. No variables or observable fields
 * are involved, so a pass changes no view.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

public class ActivityOpenInvoiceBindingImpl extends ActivityOpenInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirty ids take slots 1 to 30 in layout order; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_select_invoice_type, 2);
        sViewsWithIds.put(R.id.tv_invoice_type, 3);
        sViewsWithIds.put(R.id.tv_more_type, 4);
        sViewsWithIds.put(R.id.tv_open_invoice_desc, 5);
        sViewsWithIds.put(R.id.rg_type, 6);
        sViewsWithIds.put(R.id.rb_person, 7);
        sViewsWithIds.put(R.id.rb_unit, 8);
        sViewsWithIds.put(R.id.et_person_or_unit_name, 9);
        sViewsWithIds.put(R.id.ll_person_identify, 10);
        sViewsWithIds.put(R.id.et_identify, 11);
        sViewsWithIds.put(R.id.tv_person_identify_state, 12);
        sViewsWithIds.put(R.id.ll_special_invoice_info, 13);
        sViewsWithIds.put(R.id.et_register_address, 14);
        sViewsWithIds.put(R.id.et_register_phone, 15);
        sViewsWithIds.put(R.id.et_bank, 16);
        sViewsWithIds.put(R.id.et_bank_account, 17);
        sViewsWithIds.put(R.id.tv_detail_state, 18);
        sViewsWithIds.put(R.id.ll_money, 19);
        sViewsWithIds.put(R.id.tv_money, 20);
        sViewsWithIds.put(R.id.ll_phone_info, 21);
        sViewsWithIds.put(R.id.et_phone, 22);
        sViewsWithIds.put(R.id.ll_email_info, 23);
        sViewsWithIds.put(R.id.et_email, 24);
        sViewsWithIds.put(R.id.ll_special_invoice_address_info, 25);
        sViewsWithIds.put(R.id.tv_receive_person_name, 26);
        sViewsWithIds.put(R.id.tv_receive_person_phone, 27);
        sViewsWithIds.put(R.id.tv_receive_person_address, 28);
        sViewsWithIds.put(R.id.tv_quest, 29);
        sViewsWithIds.put(R.id.tv_submit, 30);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOpenInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Highest slot 30 plus one gives 31 entries. Adding a view to the table means raising this
        // count and adding a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityOpenInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. The first argument reads
        // slot 16, the second slot 17 and the third slot 24. Slots 18 and 12 are cast to
        // ImageView, and the last argument reads slot 30. Eight EditText and seven LinearLayout
        // arguments sit side by side, so a shifted index would compile and bind the wrong view.
        // The zero means no observable fields.
        super(bindingComponent, root, 0
            , (EditText) bindings[16]
            , (EditText) bindings[17]
            , (EditText) bindings[24]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (EditText) bindings[22]
            , (EditText) bindings[14]
            , (EditText) bindings[15]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[13]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[6]
            , (Toolbar) bindings[1]
            , (ImageView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[12]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[30]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root container's tag once lookup is done; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned. It narrows the all-ones initial flags to 1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as no variables need separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value, null included, is accepted and discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under the lock so an invalidateAll from another thread
            // is not dropped; no view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
