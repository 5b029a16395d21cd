/*
 * Edits the attribute entries (ChildBean) of one product row and attaches picked pictures to them.
 * initBundle parses the "productlist" JSON extra into the static childBean list and reads two
 * positions. initView then builds the adapter over that list. A MsgAddProductEvent of type 1
 * records which entry to fill and opens the multi-image picker. onGetImageSuccess appends each
 * picked URL to both ActivityAddProduct.mEntity and childBean, then redraws the list. The OK
 * button only finishes, because the edits are already written into the shared static data.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ProductAttributeSetAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityProductAttributeSetBinding;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.event.MsgAddProductEvent;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.other.Logger;

public class ActivityProductAttributeSet extends MultiImageSelectActivity implements GetImageSuccessCallback {
    /**
     * Request code handed to the picker and passed back to onGetImageSuccess.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * mPos0, mPos and mChildPosition are set by the last type-1 event and read when its pictures
     * come back.
     */
    private int mPosition = 0, mChildPosition = 0, mPos = 0, mPosition0 = 0, mPos0 = 0;

    /**
     * Public and static so other classes can reach it. initBundle replaces it only when the intent
     * carries extras.
     */
    public static List<AddProductEntity.ListBean.SectionBean.ChildBean> childBean = new ArrayList<>();
    public static ProductAttributeSetAdapter mAdapter = null;
    private ActivityProductAttributeSetBinding mBinding = null;
    private String title = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_attribute_set);
        EventBus.getDefault().register(this);
        initBundle();
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, childBean keeps its earlier content and the title stays empty.
        if (bundle != null) {
            String value = bundle.getString("productlist");
            Logger.e("0909--" + value);
            title = bundle.getString("productname");
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");
            // Parses the JSON array string into a new list of ChildBean.
            childBean = JSON.parseArray(value, AddProductEntity.ListBean.SectionBean.ChildBean.class);
        }
    }

    private void initView() {
        initToolBar(mBinding.toolbar, title);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductAttributeSetAdapter(context, childBean, mPosition, mPosition0);
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgAddProductEvent entity) {
        // Only type 1, a request to pick pictures, is handled here.
        if (entity.getType() == 1) {
            mPos = entity.getPos();
            mPos0 = entity.getPos0();
            mChildPosition = entity.getPosition();
            // The event's num is parsed as the most pictures to pick. Integer.parseInt throws
            // NumberFormatException if it is not a whole number.
            start(Integer.parseInt(entity.getNum()), REQUEST_IMAGE, null, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            // Path in the shared entity: section mPos0, then row mPos, then child mChildPosition.
            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(mChildPosition).getValue().add(list.get(i).getUrl());
        }
        // Adds the same URLs to the local list the adapter shows. The shared entity and this list
        // are updated separately, each by its own loop.
        for (int i = 0; i < list.size(); i++) {
            childBean.get(mChildPosition).getValue().add(list.get(i).getUrl());
        }
        // Redraws every row, so the new pictures appear in the edited entry.
        mAdapter.notifyDataSetChanged();
    }
}
