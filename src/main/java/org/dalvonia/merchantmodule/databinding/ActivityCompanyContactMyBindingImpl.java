/*
 * Concrete binding for activity_company_contact_my: the static block maps each view id to a slot
 * index, the public constructor has mapBindings walk the root and fill a 17-slot array by those
 * indices, and the private constructor passes the slots to the parent in its parameter order. The
 * layout has no binding variables or expressions, so setVariable, onFieldChange and
 * executeBindings do nothing beyond dirty-flag bookkeeping. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings and is only read or written under the
 * instance lock.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.dalvonia.merchantmodule.R;

public class ActivityCompanyContactMyBindingImpl extends ActivityCompanyContactMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags carry bindings in this layout, so there is no included-layout table.
        sIncludes = null;
        // Slot 0 is left out because it holds the root LinearLayout; ids take slots 1 to 16, which
        // with the root gives the 17 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.zsvView, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.relayout, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.etCompanyName, 8);
        sViewsWithIds.put(R.id.lin_address, 9);
        sViewsWithIds.put(R.id.etAddress, 10);
        sViewsWithIds.put(R.id.etContactMy, 11);
        sViewsWithIds.put(R.id.llPhone1, 12);
        sViewsWithIds.put(R.id.etPhone1, 13);
        sViewsWithIds.put(R.id.etWinxin, 14);
        sViewsWithIds.put(R.id.llWebsite, 15);
        sViewsWithIds.put(R.id.etWebsite, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompanyContactMyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must equal the highest slot index plus one; adding an id above 16 without raising it
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyContactMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot registered for that id, for example R.id.etAddress is put
        // at 10, so etAddress receives bindings[10]; the 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (org.dalvonia.viewlibrary.RoundImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (org.dalvonia.viewlibrary.ZoomScrollView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root carried so mapBindings could find it, leaving the tag
        // free for app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can later return it for that view instead
        // of binding again.
        setRootTag(root);
        // Marks the binding pending and schedules a pass, even though that pass has nothing to set
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables, so there is no
                // per-variable bit to set.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value before the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means an invalidateAll arriving after this
            // point sets the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
