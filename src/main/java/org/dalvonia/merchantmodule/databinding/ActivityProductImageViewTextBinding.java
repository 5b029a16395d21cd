/*
 * Gives typed access to the eleven views of the activity_product_image_view_text layout: a
 * RichEditor, an EditText, a preview TextView, three RadioButtons, a CheckBox, a Button, an
 * ImageView, a LinearLayout and a Toolbar. Static methods inflate or bind that layout. Each
 * overload without a component supplies DataBindingUtil's default and forwards the call. The
 * overloads that take a component give ViewDataBinding this layout id, and the concrete binding it
 * returns is cast to this class. Views enter the public final fields only through the protected
 * constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityProductImageViewTextBinding extends ViewDataBinding {
    /**
     * A subclass supplies all eleven views, already looked up from the inflated tree, in this
     * parameter order. Since each field is final, the references cannot be replaced after
     * construction.
     */
    protected ActivityProductImageViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,final android.widget.Button btnEdit ,final android.widget.EditText edittext ,final android.widget.ImageView ivImage ,final android.widget.LinearLayout linearLayout ,final org.dalvonia.viewlibrary.imageviewtext.RichEditor mEditor ,final android.widget.TextView preview ,final android.widget.RadioButton rb1 ,final android.widget.RadioButton rb2 ,final android.widget.RadioButton rb3 ,final android.widget.CheckBox toButton ,final android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.edittext = edittext;
        this.ivImage = ivImage;
        this.linearLayout = linearLayout;
        this.mEditor = mEditor;
        this.preview = preview;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.toButton = toButton;
        this.toolbar = toolbar;
    }
        /**
         * These public fields let a screen reach each widget directly through the binding. For
         * example, it can read the checked state of rb1 to rb3 or toButton without a lookup by id.
         */
        public final android.widget.Button btnEdit;
        public final android.widget.EditText edittext;
        public final android.widget.ImageView ivImage;
        public final android.widget.LinearLayout linearLayout;
        /**
         * This field is the library's RichEditor type, not a platform view, so its own methods can
         * be called without a cast.
         */
        public final org.dalvonia.viewlibrary.imageviewtext.RichEditor mEditor;
        public final android.widget.TextView preview;
        public final android.widget.RadioButton rb1;
        public final android.widget.RadioButton rb2;
        public final android.widget.RadioButton rb3;
        public final android.widget.CheckBox toButton;
        public final android.support.v7.widget.Toolbar toolbar;

    @android.support.annotation.NonNull
    public static ActivityProductImageViewTextBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    @Deprecated
    public static ActivityProductImageViewTextBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // The layout id passed to inflateInternal picks the binding built for
        // activity_product_image_view_text, which keeps the cast valid.
        return (ActivityProductImageViewTextBinding)ViewDataBinding.inflateInternal(inflater,  org.dalvonia.merchantmodule.R.layout.activity_product_image_view_text, root, attachToRoot, component);
    }

    @android.support.annotation.NonNull
    public static ActivityProductImageViewTextBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    @Deprecated
    public static ActivityProductImageViewTextBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // A null root and attachToRoot false produce a standalone tree with no parent layout
        // parameters.
        return (ActivityProductImageViewTextBinding)ViewDataBinding.inflateInternal(inflater,  org.dalvonia.merchantmodule.R.layout.activity_product_image_view_text, null, false, component);
    }

    /**
     * This binds a view that already exists, using the default component.
     */
    public static ActivityProductImageViewTextBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProductImageViewTextBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Object component) {
        // The layout id keys the binding lookup, and the cast assumes the view was inflated from
        // activity_product_image_view_text.
        return (ActivityProductImageViewTextBinding)bind(component, view,  org.dalvonia.merchantmodule.R.layout.activity_product_image_view_text);
    }
}
