/*
 * Base binding type for a map screen layout. It holds a FrameLayout map container, a Toolbar and a
 * TextView as public final fields, which are stored from the subclass's arguments once
 * ViewDataBinding is set up.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ActivityNearMapBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCurAddress;

    protected ActivityNearMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mapContainer
        , Toolbar toolbar
        , TextView tvCurAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContainer = mapContainer;
        this.toolbar = toolbar;
        this.tvCurAddress = tvCurAddress;
    }
}
