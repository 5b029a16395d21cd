/*
 * Base binding type with one field, root, a public final MultiStatusView that the subclass
 * supplies through the constructor once ViewDataBinding is set up.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import org.dalvonia.utilslibrary.base.MultiStatusView;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final MultiStatusView root;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStatusView root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
