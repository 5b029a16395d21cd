/*
 * Builds the concrete binding for activity_my_message. A static table gives each view that has an
 * id a slot. mapBindings walks the root's tree once to fill a 38-slot array, and the constructor
 * passes those slots to the parent's fields in the parent's parameter order. No variables or
 * observable fields are handled here, so the update cycle comes down to one dirty bit.
 * invalidateAll sets that bit, hasPendingBindings reads it and executeBindings clears it without
 * changing any view.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMyMessageBindingImpl extends ActivityMyMessageBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, from 1 to 37; the root has no entry and
     * takes slot 0. These slots must match the indexes read in the private constructor. For
     * example, R.id.bargain maps to slot 32, and bindings[32] becomes the bargain field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.top, 1);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.toolbar, 2);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.line, 3);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ll_service, 4);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rl_service, 5);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_service, 6);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.ll_show_status, 7);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_name, 8);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_service, 9);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.scrollView, 10);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rl_online, 11);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_online, 12);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_online, 13);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rl_system, 14);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_system, 15);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_system, 16);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rl_logistics, 17);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_chat_online1, 18);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_logistics, 19);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rl_goods, 20);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_chat_online11, 21);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_goods, 22);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.rl_fans, 23);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_chat_online111, 24);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_fans, 25);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.mail_property, 26);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_my_property_message, 27);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_property, 28);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.group, 29);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_my_group_message, 30);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_group, 31);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.bargain, 32);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_my_bargain_message, 33);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_bargain_msg, 34);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.charge, 35);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.iv_my_charge_message, 36);
        sViewsWithIds.put(org.dalvonia.appcoremodule.R.id.tv_charge_msg, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1L, with all 64 bits set, so the binding counts as pending before invalidateAll
     * runs; afterwards only bit 0 (0x1L) is used.
     */
    private long mDirtyFlags = -1L;

    /**
     * The size 38 covers the highest slot in sViewsWithIds, 37, plus slot 0 for the root. Adding a
     * view id means raising this count as well.
     */
    public ActivityMyMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMyMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order, so each
        // index is looked up in sViewsWithIds: bargain is slot 32, charge 35, group 29 and so on.
        // The 0 means there are no observable local fields to track.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ScrollView) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root RelativeLayout, the only view bound here that has no public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears whatever tag the inflated root carried before the next step stores this binding
        // as its tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings reads and clears the same field under the same lock, so the write cannot
        // interleave with that read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the base class decides when executeBindings actually
        // runs.
        requestRebind();
    }

    /**
     * For example, after invalidateAll mDirtyFlags is 0x1, so this returns true. Once
     * executeBindings stores 0 it returns false until invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is matched: the argument is discarded and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are registered, so every change report is answered with false and triggers
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one block means an invalidateAll on another thread lands either
        // before the read, and is consumed, or after the clear, and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
