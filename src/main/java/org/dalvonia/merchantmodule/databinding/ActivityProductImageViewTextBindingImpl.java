/*
 * Binds a layout rooted at a LinearLayout and passes its views to
 * ActivityProductImageViewTextBinding: a Toolbar, three RadioButtons, a CheckBox, an ImageView, a
 * LinearLayout, a RichEditor, an EditText, a TextView and a Button. mapBindings collects the views
 * into a 12-slot array using the static id table, and the private constructor casts them by slot.
 * One dirty bit, guarded by the binding's lock, records a pending rebind. Since nothing is bound,
 * executeBindings only clears it.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.viewlibrary.imageviewtext.RichEditor;

public class ActivityProductImageViewTextBindingImpl extends ActivityProductImageViewTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids take slots 1 to 11. Slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rb1, 2);
        sViewsWithIds.put(R.id.rb2, 3);
        sViewsWithIds.put(R.id.rb3, 4);
        sViewsWithIds.put(R.id.to_button, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.linear_layout, 7);
        sViewsWithIds.put(R.id.m_editor, 8);
        sViewsWithIds.put(R.id.edittext, 9);
        sViewsWithIds.put(R.id.preview, 10);
        sViewsWithIds.put(R.id.btn_edit, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityProductImageViewTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProductImageViewTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order is the superclass parameter order: slots 11, 9, 6, 7, 8 and 10, then the
        // RadioButtons at 2, 3 and 4, the CheckBox at 5 and the Toolbar at 1. The three
        // RadioButton slots share a type, so reordering them compiles yet changes which view each
        // field gets.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (EditText) bindings[9]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RichEditor) bindings[8]
            , (TextView) bindings[10]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (CheckBox) bindings[5]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag the root carried for mapBindings, leaving it free for other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
