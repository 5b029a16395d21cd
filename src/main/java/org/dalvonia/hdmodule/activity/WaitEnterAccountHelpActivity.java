/*
 * Displays the text passed in the "content" extra under a fixed toolbar title.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityWaitEnterAccountHelpBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;

public class WaitEnterAccountHelpActivity extends BaseActivity {
    private ActivityWaitEnterAccountHelpBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wait_enter_account_help);
        initToolBar(mBinding.toolbar, "待入账帮助");
        // Reads the extras bundle directly, so the activity must be started with one, as
        // WaitEnterAccountActivity does.
        mBinding.tv.setText(getIntent().getExtras().getString("content"));
    }

}
