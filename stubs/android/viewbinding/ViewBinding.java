// Stand-in for the view binding library's ViewBinding (com.android.databinding:viewbinding, not served): a binding that has a root view.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
