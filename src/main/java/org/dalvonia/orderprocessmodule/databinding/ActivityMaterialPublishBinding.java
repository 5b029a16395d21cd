/*
 * Holds typed, non-null fields for a material publish screen: a text input, an image list, a
 * toolbar and two text views. A subclass finds the views and passes them to the protected
 * constructor, which stores each one in its final field.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityMaterialPublishBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCurrentLength;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The two TextView arguments, tvCurrentLength and tvSubmit, are adjacent. Their order must
     * match the caller's, or the fields would silently hold each other's views.
     */
    protected ActivityMaterialPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, RecyclerView imageList, Toolbar toolbar, TextView tvCurrentLength, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.imageList = imageList;
        this.toolbar = toolbar;
        this.tvCurrentLength = tvCurrentLength;
        this.tvSubmit = tvSubmit;
    }
}
