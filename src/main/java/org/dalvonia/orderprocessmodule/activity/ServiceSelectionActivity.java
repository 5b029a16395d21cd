/*
 * Lets the user choose an after-sales service for one order item and opens
 * ApplyForAfterSalesActivity with the order, goods and sku ids copied from its own extras, plus a
 * type label. It registers with the default EventBus after setup and unregisters in onDestroy. Any
 * CommEventBus message "finish" closes it, so a later screen in the flow can dismiss it.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityServiceSelectionBinding;
import org.dalvonia.orderprocessmodule.event.CommEventBus;
import org.dalvonia.utilslibrary.base.BaseActivity;

public class ServiceSelectionActivity extends BaseActivity {

    private ActivityServiceSelectionBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_selection);
        init();
        // Registration must be paired with the unregister in onDestroy, or the bus would keep a
        // reference to the destroyed activity and keep delivering to it.
        EventBus.getDefault().register(this);
    }

    protected void init() {
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.llRefunds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("typename", "退货退款");
                // The activity must be started with extras, because getExtras() is dereferenced
                // directly; missing keys fall back to empty strings.
                bundle.putString("order_id", getIntent().getExtras().getString("order_id",""));
                bundle.putString("goods_id", getIntent().getExtras().getString("goods_id",""));
                bundle.putString("sku_id", getIntent().getExtras().getString("sku_id",""));
                bundle.putString("type", "1");
                startActivity(ApplyForAfterSalesActivity.class, bundle);
            }
        });
        mBinding.llOnlyARefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("typename", "仅退款");
                bundle.putString("order_id", getIntent().getExtras().getString("order_id",""));
                bundle.putString("goods_id", getIntent().getExtras().getString("goods_id",""));
                bundle.putString("sku_id", getIntent().getExtras().getString("sku_id",""));
                bundle.putString("type", "1");
                startActivity(ApplyForAfterSalesActivity.class, bundle);
            }
        });
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "服务选择");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister follows super.onDestroy(), so events can still arrive until that point.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommEventBus event) {
        if (event.getMsg().equals("finish")) {
            finish();
        }
    }
}
