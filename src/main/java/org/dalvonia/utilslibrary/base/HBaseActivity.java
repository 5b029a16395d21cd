/*
 * Base activity that inflates getLayoutId() through DataBindingUtil into mBinding and then calls
 * init. Both mBinding and mApplicationContext are set before init runs, after BaseActivity's
 * onCreate.
 */
package org.dalvonia.utilslibrary.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

public abstract class HBaseActivity<DB extends ViewDataBinding>  extends BaseActivity{

  protected DB mBinding = null;
  protected Context mApplicationContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, getLayoutId());
    mApplicationContext = getApplicationContext();
    init(savedInstanceState);
  }

  protected abstract int getLayoutId();

  protected abstract void init(Bundle savedInstanceState);
}
