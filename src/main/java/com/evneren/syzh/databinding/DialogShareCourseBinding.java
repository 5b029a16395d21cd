/*
 * Abstract binding for a dialog layout that exposes no views of its own, only what the base
 * binding class provides.
 */
package com.evneren.syzh.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DialogShareCourseBinding extends ViewDataBinding {
    protected DialogShareCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
