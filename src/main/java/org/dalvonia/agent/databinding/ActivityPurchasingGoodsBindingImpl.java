/*
 * Binds the purchasing-goods layout, which includes the bottom layout as a child binding.
 * mapBindings fills six slots: 0 is the root, 1 is the included PurchasingGoodsBottomBinding, and
 * 2 to 5 are the views with ids. The child is registered as observed field 0, so its whole-object
 * changes set dirty bit 0x1L, while bit 0x2L stands for a full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the child, keeping
 * the two in step.
 */
package org.dalvonia.agent.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.agent.BR;
import org.dalvonia.agent.R;

public class ActivityPurchasingGoodsBindingImpl extends ActivityPurchasingGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include lives under slot 0, the root, and takes slot 1, so mapBindings creates a
        // binding object there instead of a plain view.
        sIncludes.setIncludes(0,
            new String[] {"purchasing_goods_bottom"},
            new int[] {1},
            new int[] {R.layout.purchasing_goods_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_help, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.tv_simple_no_data, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPurchasingGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPurchasingGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, which onFieldChange knows as id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (PurchasingGoodsBottomBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its changes are reported back through onFieldChange.
        setContainedBinding(this.purchasingGoodsBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked dirty too, so both parts redraw in the next pass.
        purchasingGoodsBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (purchasingGoodsBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        purchasingGoodsBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePurchasingGoodsBottom((PurchasingGoodsBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurchasingGoodsBottom(PurchasingGoodsBottomBinding PurchasingGoodsBottom, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit and returns true; changes to single
        // properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's pending bindings are run inside this pass.
        executeBindingsOn(purchasingGoodsBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchasingGoodsBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
