/*
 * Hosts a HomeStoreNoFragment in the fl_content container and does nothing else.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityHomeStoreNoBinding;
import org.dalvonia.hdmodule.fragment.HomeStoreNoFragment;
import org.dalvonia.utilslibrary.base.BaseActivity;

/**
 * 未开通专属店铺
 */

public class HomeStoreNoActivity extends BaseActivity {

    private ActivityHomeStoreNoBinding mBinding;
    private HomeStoreNoFragment mHomeStoreNoFragment = null;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_store_no);
        mHomeStoreNoFragment = new HomeStoreNoFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_content,mHomeStoreNoFragment);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, at the risk that it is dropped if that state is restored.
        ft.commitAllowingStateLoss();
    }
}
