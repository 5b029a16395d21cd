/*
 * Base binding type for a login layout. It holds two EditText views and one TextView as public
 * final references, which the subclass supplies through the constructor once ViewDataBinding is
 * set up.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvGetCode;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etCode
        , EditText etPhone
        , TextView tvGetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvGetCode = tvGetCode;
    }
}
