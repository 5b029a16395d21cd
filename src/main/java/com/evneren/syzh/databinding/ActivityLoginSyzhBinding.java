/*
 * Abstract login binding exposing the phone and password fields, the verify-code text view and the
 * login button, all supplied by the implementation.
 */
package com.evneren.syzh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityLoginSyzhBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPhoneLogin;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final TextView tvGetVerifyCode;

    /**
     * Parameters are in field-name order, not the slot order 4, 1, 2, 3 that the implementation
     * passes into them.
     */
    protected ActivityLoginSyzhBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPhoneLogin
        , EditText etPhone
        , EditText etPwd
        , TextView tvGetVerifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPhoneLogin = btnPhoneLogin;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.tvGetVerifyCode = tvGetVerifyCode;
    }
}
