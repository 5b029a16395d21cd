/*
 * Shows a refund reason passed in the "reason" string extra, under a fixed toolbar title. It makes
 * no request, and a missing extra gives null, which leaves the text view empty.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityOrderLookReasonBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;

/**
 * 查看退款原因
 */
public class ActivityOrderLookReason extends BaseActivity {

    private ActivityOrderLookReasonBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_look_reason);
        initToolBar(mBinding.toolbar, getString(R.string.tips_look_reason));

        mBinding.tv.setText(getIntent().getStringExtra("reason"));
    }
}
