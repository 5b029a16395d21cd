/*
 * Keeps public final references to three views of one layout (a MagicIndicator, a Toolbar and a
 * ViewPager) for direct use. The constructor forwards the component, root and field count to
 * ViewDataBinding, then stores the views that a concrete subclass supplies.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityWalletDetailBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vp;

  protected ActivityWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, Toolbar toolbar, ViewPager vp) {
    // The superclass is initialized first, and each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.vp = vp;
  }
}
