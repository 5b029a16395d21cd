/*
 * Holds typed references to a TabLayout, a Toolbar, a TextView and a ViewPager, each stored once
 * by the protected constructor in a public final field.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityMerchantWithdrawalsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWithdrawalRecord;

  @NonNull
  public final ViewPager vpPager;

  /**
   * The arguments are positional and their order is fixed by the subclass call. The base class
   * receives the count of observed fields.
   */
  protected ActivityMerchantWithdrawalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      Toolbar toolbar,
      TextView tvWithdrawalRecord,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvWithdrawalRecord = tvWithdrawalRecord;
    this.vpPager = vpPager;
  }
}
