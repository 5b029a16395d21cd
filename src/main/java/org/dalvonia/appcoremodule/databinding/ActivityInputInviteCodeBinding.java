/*
 * Holds three views of one layout (the invite-code input, a LinearLayout and the text view tvSure)
 * as non-null final fields, assigned once by the constructor from views the subclass has found.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityInputInviteCodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInviteCode;
    @NonNull
    public final LinearLayout llFindNear;
    @NonNull
    public final TextView tvSure;

    /**
     * _localFieldCount goes to ViewDataBinding; the subclass passes 0.
     */
    protected ActivityInputInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInviteCode
        , LinearLayout llFindNear
        , TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInviteCode = etInviteCode;
        this.llFindNear = llFindNear;
        this.tvSure = tvSure;
    }
}
