/*
 * Holds six views of an activity layout as public final fields: a MagicIndicator, a Toolbar, three
 * TextViews and a ViewPager. A subclass looks them up by id and passes them in, so each field is
 * set once and never reassigned.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityShopKeeperManagerBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvShopKeeperCount;

  @NonNull
  public final ViewPager vp;

  protected ActivityShopKeeperManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator indicator, Toolbar toolbar, TextView tvCopy,
      TextView tvInviteCode, TextView tvShopKeeperCount, ViewPager vp) {
    // The subclass passes 0 as _localFieldCount, so ViewDataBinding watches no observable objects
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvShopKeeperCount = tvShopKeeperCount;
    this.vp = vp;
  }
}
