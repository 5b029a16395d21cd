/*
 * Binds the rv_seckill_product_head layout with no id'd views, so only the inherited root is
 * exposed.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding for rv_seckill_product_head.
 */
public abstract class RvSeckillProductHeadBinding extends ViewDataBinding {
  /**
   * Passes the component, root and observable-field count straight to ViewDataBinding.
   */
  protected RvSeckillProductHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
