/*
 * Abstract binding for a news item layout. It holds the comment count text view and an X5WebView
 * as public final fields, which the subclass constructor sets once.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.utilsactivitylibrary.utils.X5WebView;

public abstract class RvInformationsHadeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final X5WebView webView;

  protected RvInformationsHadeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCommentNum, X5WebView webView) {
    // The local field count is 0 here because the subclass tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentNum = tvCommentNum;
    this.webView = webView;
  }
}
