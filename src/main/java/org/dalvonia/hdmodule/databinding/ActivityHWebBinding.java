/*
 * Holds the rules button, the title TextView, the toolbar and the X5WebView of this layout as
 * non-null public final fields, assigned once by the subclass constructor.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.dalvonia.utilsactivitylibrary.utils.X5WebView;

public abstract class ActivityHWebBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRules;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final X5WebView webView;

  /**
   * Parameter order is alphabetical by field name, so the subclass passes the button, then the
   * title, the toolbar and the web view.
   */
  protected ActivityHWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRules, TextView title, Toolbar toolbar, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRules = btnRules;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
