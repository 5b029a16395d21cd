/*
 * Abstract binding exposing one X5WebView as a final field, supplied by the implementation
 * subclass from its mapped views.
 */
package com.evneren.syzh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import org.dalvonia.utilsactivitylibrary.utils.X5WebView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final X5WebView webView;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , X5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
