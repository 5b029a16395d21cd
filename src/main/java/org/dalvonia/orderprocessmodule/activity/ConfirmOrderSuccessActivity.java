/*
 * Confirms that an order was received and offers two ways on, both of which close this screen. The
 * commission row is shown only when UserUtil reports a shopkeeper.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityConfirmOrderSuccessBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;

/**
 * 已收货
 */
public class ConfirmOrderSuccessActivity extends BaseActivity implements View.OnClickListener {
	private ActivityConfirmOrderSuccessBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = (ActivityConfirmOrderSuccessBinding) DataBindingUtil
				.setContentView(this, R.layout.activity_confirm_order_success);
		mBinding.llCommission.setVisibility(UserUtil.isShopKeeper(context) ?
				View.VISIBLE : View.GONE);
		mBinding.tvEvaluate.setOnClickListener(this);
		initToolBar(mBinding.toolbar, "收货成功");
		mBinding.tvComplete.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// "Complete" opens the order list with index 4 in its bundle.
		if (v.getId() == R.id.tv_complete) {
			Bundle bundle = new Bundle();
			bundle.putInt("index", 4);
			CommonUtil.startActivity(context, ActivityOrder.class, bundle);
		}
		if (v.getId() == R.id.tv_evaluate) {
			// Forwards this screen's own extras to the evaluation list.
			CommonUtil.startActivity(this, WaitEvaluationListActivity.class, new Bundle(getIntent().getExtras()));
		}
		// Runs after either button, so this screen never stays open behind the one it opened.
		finish();
	}
}
