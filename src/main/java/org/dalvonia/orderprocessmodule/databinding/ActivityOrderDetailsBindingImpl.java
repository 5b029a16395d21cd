/*
 * Builds the order details binding from an inflated view tree. A static table assigns twenty-four
 * layout ids to slots, the base class fills a 25-entry array by it, and the constructor casts
 * every slot into the parent's fields. A lock-guarded long of dirty flags records whether a
 * binding pass is pending. invalidateAll sets it and executeBindings clears it, and with no
 * variables or observable fields the pass changes no view.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-four ids take slots 1 to 24 in layout order; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tv_first, 3);
        sViewsWithIds.put(R.id.tv_second, 4);
        sViewsWithIds.put(R.id.iv_imge, 5);
        sViewsWithIds.put(R.id.ll_group_head_container, 6);
        sViewsWithIds.put(R.id.ll_logistics_info, 7);
        sViewsWithIds.put(R.id.logistics_message, 8);
        sViewsWithIds.put(R.id.logistics_time, 9);
        sViewsWithIds.put(R.id.iv_logistics_arrow, 10);
        sViewsWithIds.put(R.id.address_title, 11);
        sViewsWithIds.put(R.id.address_detail, 12);
        sViewsWithIds.put(R.id.ll_company, 13);
        sViewsWithIds.put(R.id.group_img, 14);
        sViewsWithIds.put(R.id.group_name, 15);
        sViewsWithIds.put(R.id.rv_view1, 16);
        sViewsWithIds.put(R.id.ll_integral, 17);
        sViewsWithIds.put(R.id.tv_integral, 18);
        sViewsWithIds.put(R.id.rl_invoice, 19);
        sViewsWithIds.put(R.id.tv_name, 20);
        sViewsWithIds.put(R.id.rv_view2, 21);
        sViewsWithIds.put(R.id.rv_view3, 22);
        sViewsWithIds.put(R.id.btn_relation, 23);
        sViewsWithIds.put(R.id.rv_view4, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Highest slot 24 plus one gives 25 entries. A new view in the table needs this count
        // raised and a matching cast added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in the parent's alphabetical parameter order. addressDetail reads slot 12,
        // addressTitle slot 11 and btnRelation slot 23, and the last argument, tvSecond, reads
        // slot 4. A wrong index among the same-typed runs would compile yet bind the wrong view.
        // The zero means no observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[19]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[24]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root container's tag is cleared once lookup is finished; setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all twenty-four fields and the root are set. It narrows the all-ones initial
        // flags to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value is accepted, and none is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside one lock so an invalidateAll racing from
            // another thread is not lost; no view work follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
