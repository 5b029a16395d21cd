/*
 * Concrete binding for fragment_product_detail. The public constructor has mapBindings walk the
 * inflated tree into a 35-slot array, with the root at index 0 and each other view at the index
 * given for its id in sViewsWithIds. The private constructor casts the slots into the parent's
 * fields. The layout has no variables or observable fields, so setVariable, onFieldChange and
 * executeBindings change no views. Only the mDirtyFlags bookkeeping runs, guarded by the instance
 * lock in invalidateAll, hasPendingBindings and executeBindings.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class FragmentProductDetailBindingImpl extends FragmentProductDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 34 run without gaps or repeats. With slot 0 for the root they make the 35
        // passed to mapBindings, so adding an id here also means raising that count.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.fr_activity_container, 4);
        sViewsWithIds.put(R.id.tv_product_open_to_booking, 5);
        sViewsWithIds.put(R.id.ll_container0, 6);
        sViewsWithIds.put(R.id.tvmPrice, 7);
        sViewsWithIds.put(R.id.tvoldmoney, 8);
        sViewsWithIds.put(R.id.tv_pink, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.ivShare, 11);
        sViewsWithIds.put(R.id.tv_inventory, 12);
        sViewsWithIds.put(R.id.tv_activity_rules, 13);
        sViewsWithIds.put(R.id.fl_goods_service, 14);
        sViewsWithIds.put(R.id.tv_goods_service, 15);
        sViewsWithIds.put(R.id.ll_main_content, 16);
        sViewsWithIds.put(R.id.ll_container1, 17);
        sViewsWithIds.put(R.id.tv_specifications_lin1, 18);
        sViewsWithIds.put(R.id.tv_chooseguige, 19);
        sViewsWithIds.put(R.id.tv_specifications_lin, 20);
        sViewsWithIds.put(R.id.fl_spell_group, 21);
        sViewsWithIds.put(R.id.rel_comment, 22);
        sViewsWithIds.put(R.id.tv_comment_title, 23);
        sViewsWithIds.put(R.id.tv_comment_size, 24);
        sViewsWithIds.put(R.id.tv_comment_desc, 25);
        sViewsWithIds.put(R.id.rv_comment_list, 26);
        sViewsWithIds.put(R.id.llview, 27);
        sViewsWithIds.put(R.id.llCompany, 28);
        sViewsWithIds.put(R.id.companyLogo, 29);
        sViewsWithIds.put(R.id.companyName, 30);
        sViewsWithIds.put(R.id.address, 31);
        sViewsWithIds.put(R.id.ll_recommended, 32);
        sViewsWithIds.put(R.id.rvProduct, 33);
        sViewsWithIds.put(R.id.fl_bottom, 34);
    }

    public FragmentProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is 34 mapped ids plus the root. A smaller count would leave the array too short for
        // index 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not index order; for
        // example, address takes slot 31 and banner takes slot 3. Each cast must match the view's
        // real type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[31]
            , (Banner) bindings[3]
            , (ImageView) bindings[29]
            , (TextView) bindings[30]
            , (FrameLayout) bindings[34]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[21]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[32]
            , (View) bindings[27]
            , (RefreshLayout) bindings[1]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[33]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // rlDetail holds slot 0, the root view, so its tag is cleared before setRootTag is applied
        // to root.
        this.rlDetail.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, with a rebind scheduled through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR-ing is enough, because bit 0 is the only flag
                // this binding tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so it sees the value last written by invalidateAll or cleared by
            // executeBindings on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, discards the value and reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no observed field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. The snapshot is not read
            // afterwards, because there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
