/*
 * Base binding type for a layout with twelve Buttons and two EditTexts, each held as a public
 * final field. The constructor sets up ViewDataBinding with the root and field count, then stores
 * the fourteen views the subclass supplies, in the same order as the parameters.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActivityTest3Binding extends ViewDataBinding {
    @NonNull
    public final Button brn1;
    @NonNull
    public final Button brn2;
    @NonNull
    public final Button brn3;
    @NonNull
    public final Button brn4;
    @NonNull
    public final Button brnZyh;
    @NonNull
    public final Button btn5;
    @NonNull
    public final Button btnHdrelease;
    @NonNull
    public final Button btnInhdfix;
    @NonNull
    public final Button btnJj;
    @NonNull
    public final Button btnTest;
    @NonNull
    public final Button btnTestActivity;
    @NonNull
    public final Button btnYtf;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etProjectId;

    /**
     * Parameters run in alphabetical order of field name: brn1 comes before btn5, and etName
     * before etProjectId. A subclass passing views by position must follow this order, or two
     * Buttons of the same type would silently swap.
     */
    protected ActivityTest3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button brn1
        , Button brn2
        , Button brn3
        , Button brn4
        , Button brnZyh
        , Button btn5
        , Button btnHdrelease
        , Button btnInhdfix
        , Button btnJj
        , Button btnTest
        , Button btnTestActivity
        , Button btnYtf
        , EditText etName
        , EditText etProjectId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brn1 = brn1;
        this.brn2 = brn2;
        this.brn3 = brn3;
        this.brn4 = brn4;
        this.brnZyh = brnZyh;
        this.btn5 = btn5;
        this.btnHdrelease = btnHdrelease;
        this.btnInhdfix = btnInhdfix;
        this.btnJj = btnJj;
        this.btnTest = btnTest;
        this.btnTestActivity = btnTestActivity;
        this.btnYtf = btnYtf;
        this.etName = etName;
        this.etProjectId = etProjectId;
    }
}
