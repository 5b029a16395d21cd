/*
 * Holds typed, non-null references to an order screen's image, toolbar and view pager. A subclass
 * passes them in through the protected constructor, which stores each one in a final field.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

public abstract class ActivityOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewpager;

    /**
     * The three views follow the base arguments in this exact order: image, toolbar, pager.
     */
    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, Toolbar toolbar, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }
}
