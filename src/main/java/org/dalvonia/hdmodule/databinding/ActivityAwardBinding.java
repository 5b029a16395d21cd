/*
 * Declares final typed fields for a layout's TabLayout, Toolbar and ViewPager. A subclass sets
 * them once through the protected constructor, and callers then read them directly.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ActivityAwardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vp;

  protected ActivityAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tab, Toolbar toolbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.toolbar = toolbar;
    this.vp = vp;
  }
}
