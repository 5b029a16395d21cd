package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityMineSelectOpenAccountBinding extends ViewDataBinding {
  protected ActivityMineSelectOpenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
