/*
 * Builds the concrete binding by finding each identified view in the inflated hierarchy and
 * passing it to the abstract parent's constructor. A static table gives each view id a slot in the
 * array that mapBindings returns, and slot 0 holds the root LinearLayout. The layout binds no
 * variables and no observable fields, so the rebind cycle tracks a single dirty bit. invalidateAll
 * sets that bit, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.appextramodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class ActivityInformationsDetailsBindingImpl extends ActivityInformationsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means this layout has no included layouts to map.
        sIncludes = null;
        // Slots 1 to 10 follow the root. Each cast in the private constructor reads the slot given
        // here, so renumbering an entry means changing the matching index there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.et_comment, 6);
        sViewsWithIds.put(R.id.tv_comment, 7);
        sViewsWithIds.put(R.id.btn, 8);
        sViewsWithIds.put(R.id.iv_collec, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityInformationsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 is the root plus the ten ids in sViewsWithIds, which covers the highest
        // slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityInformationsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, which matches the empty switch
        // in onFieldChange. For example, R.id.btn was put at slot 8, so bindings[8] is cast to
        // Button and becomes btn. A view of another type in that slot would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (EditText) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (RefreshLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags starts at all ones and
        // invalidateAll narrows it to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so 0x1 marks the whole layout dirty. The lock keeps this
                // write from interleaving with executeBindings reading and clearing the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are nonzero from construction until executeBindings runs. Right after the
            // constructor they are 0x1 and this returns true; after a rebind they are 0 and it
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is no case to match and no change reported here
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to zero under the lock so that hasPendingBindings turns false. No
        // view update follows, because no view here has a bound expression.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
