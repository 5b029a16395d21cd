/*
 * Binds a layout rooted in a LinearLayout that embeds four included layouts next to four
 * id-bearing views. The static tables tell mapBindings to create a binding for each include in
 * slots 1 to 4 and to place the ids in slots 5 to 8. The constructor forwards the slots and
 * registers each include as a contained binding. After that, every flag method cascades to the
 * four children, while this binding's own flags stay under synchronized(this).
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;

public class FragmentMerchantWithdrawalsBindingImpl extends FragmentMerchantWithdrawalsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots in all: the root at 0, four includes at 1 to 4 and four ids at 5 to
        // 8. This matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Includes found inside slot 0, the root, are bound in the listed order.
        // withdrawals_bank_layout goes to slot 1, balance to 2, alipay to 3 and wx to 4.
        sIncludes.setIncludes(0,
            new String[] {"withdrawals_bank_layout", "withdrawals_balance_layout", "withdrawals_alipay_layout", "withdrawals_wx_layout"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.withdrawals_bank_layout, R.layout.withdrawals_balance_layout, R.layout.withdrawals_alipay_layout, R.layout.withdrawals_wx_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_money, 5);
        sViewsWithIds.put(R.id.edit_money, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.btn_ti, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMerchantWithdrawalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantWithdrawalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[3] is filled from withdrawals_alipay_layout, cast to
        // WithdrawalsAlipayLayoutBinding and passed on as includeAlipay. A binding of a different
        // type in a slot would fail the cast.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (EditText) bindings[6]
            , (WithdrawalsAlipayLayoutBinding) bindings[3]
            , (WithdrawalsBalanceLayoutBinding) bindings[2]
            , (WithdrawalsBankLayoutBinding) bindings[1]
            , (WithdrawalsWxLayoutBinding) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child binding with this one as its container, so a child's rebind request
        // is routed through this binding.
        setContainedBinding(this.includeBank);
        setContainedBinding(this.includeBalance);
        setContainedBinding(this.includeAlipay);
        setContainedBinding(this.includeWx);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidation cascades to every include, so all four children are marked dirty along with
        // this binding before one rebind is requested.
        includeBank.invalidateAll();
        includeBalance.invalidateAll();
        includeAlipay.invalidateAll();
        includeWx.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or any child is dirty. The checks stop at the first
        // true, and the child checks run outside the lock.
        if (includeBank.hasPendingBindings()) {
            return true;
        }
        if (includeBalance.hasPendingBindings()) {
            return true;
        }
        if (includeAlipay.hasPendingBindings()) {
            return true;
        }
        if (includeWx.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // The children execute after the local flags are cleared, in the same bank, balance,
        // alipay, wx order used everywhere else.
        executeBindingsOn(includeBank);
        executeBindingsOn(includeBalance);
        executeBindingsOn(includeAlipay);
        executeBindingsOn(includeWx);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
