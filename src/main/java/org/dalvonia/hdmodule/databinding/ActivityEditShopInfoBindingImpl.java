/*
 * Connects an EditShopInfoEntity.ListBean to a layout. Only its title and introduce values reach
 * the views, written into tvShopName and tvShopDesc, while the image and row views are only looked
 * up and exposed. Two dirty bits drive this: setData sets 0x1, invalidateAll sets 0x2, and
 * executeBindings reruns both text writes when either is set. setVariable routes the BR.data id to
 * setData, so generic callers take the same path.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.hdmodule.BR;
import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.entity.EditShopInfoEntity;

public class ActivityEditShopInfoBindingImpl extends ActivityEditShopInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_submit, 2);
        sViewsWithIds.put(R.id.rel_shop_head, 3);
        sViewsWithIds.put(R.id.img_shop_head, 4);
        sViewsWithIds.put(R.id.rel_shop_name, 5);
        sViewsWithIds.put(R.id.tv_shop_name, 6);
        sViewsWithIds.put(R.id.rel_shop_desc, 7);
        sViewsWithIds.put(R.id.tv_shop_desc, 8);
        sViewsWithIds.put(R.id.rel_shop_qr_code, 9);
        sViewsWithIds.put(R.id.img_qr_code, 10);
        sViewsWithIds.put(R.id.rel_shop_business, 11);
        sViewsWithIds.put(R.id.img_shop_business, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditShopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0 and the twelve ids from sViewsWithIds in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditShopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (Toolbar) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the bit reserved for a full refresh, kept separate from the data bit, so
                // the texts are rewritten from the current mData even if setData was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.data == variableId) {
            setData((EditShopInfoEntity.ListBean) variable);
        }
        else {
            // Any other id is refused with false, which tells the caller this binding holds no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable EditShopInfoEntity.ListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the lock so it merges with bits already pending. requestRebind then
            // schedules executeBindings to read mData.
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change listeners on this binding that data changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
        java.lang.String dataTitle = null;
        java.lang.String dataIntroduce = null;
        EditShopInfoEntity.ListBean data = mData;

        // Mask 0x3 covers both bits: flags are 0x1 after setData and 0x2 after invalidateAll, and
        // either passes. If data is null, both strings stay null and the views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.introduce
                    dataIntroduce = data.getIntroduce();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvShopDesc, dataIntroduce);
            // Both texts are written together, so changing only the title still rewrites the
            // description from the same mData.
            TextViewBindingAdapter.setText(this.tvShopName, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
