/*
 * Shows a list of categories passed in as JSON and writes the selection held in
 * AddProductSelectCategoryMip back into the product entity that ActivityAddProduct shares
 * statically. The row to update is found by the section index "product_position0" and the row
 * index "product_position" from the intent. There are three exits: the OK button, the toolbar back
 * arrow and the hardware back key. Each runs the same write-back, which cuts the brackets from the
 * toString() of the selected cids and names and stores the results in value slots 0 and 1. It also
 * keeps a display copy in mNames. The selection collections are not cleared here, so they carry
 * over to the next opening.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.AddProduCtselectCategoryAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityAddProduCtselectCategoryBinding;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.utils.AddProductSelectCategoryMip;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.base.swipeback.SwipeBackLayout;
import org.dalvonia.utilslibrary.other.Logger;

public class ActivityAddProduCtselectCategory extends BaseActivity {
    /**
     * The binding is held in a static field, so it outlives this activity unless onDestroy clears
     * it.
     */
    public static ActivityAddProduCtselectCategoryBinding mBinding;
    /**
     * Starts empty and is replaced by the parsed list in initBundle. initBundle runs before
     * initView, which hands this list to the adapter.
     */
    private List<AddProductEntity.ListBean.CategoryBean> category = new ArrayList<>();
    private AddProduCtselectCategoryAdapter mAdapter = null;
    private SwipeBackLayout mSwip;
    /**
     * Row index within the section, read from "product_position".
     */
    private int mPosition;
    /**
     * Section index, read from "product_position0". Both indexes default to 0 when the extras are
     * absent.
     */
    private int mPosition0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_produ_ctselect_category);
        initBundle();
        initView();
        initClick();
    }

    /**
     * 点击事件
     */
    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cids collection that prints as "[3, 7]" becomes "3,7". An empty one prints
                // "[]" and yields "".
                String cids = AddProductSelectCategoryMip.mSelectedCids.toString().
                        substring(1, AddProductSelectCategoryMip.mSelectedCids.toString().length() - 1).replace(" ", "");
                // Value slot 0 holds the cids and slot 1 the names. The value list must already
                // have at least two entries, or set() throws.
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0, cids);
                String names = AddProductSelectCategoryMip.mSelectedNames.toString()
                        .substring(1, AddProductSelectCategoryMip.mSelectedNames.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(1, names);
                // mNames is built from mSelectedNames and keeps the spaces, e.g. "Shoes, Hats".
                // initView shows it in tvName the next time this screen opens.
                AddProductSelectCategoryMip.mNames = AddProductSelectCategoryMip.mSelectedNames.toString()
                        .substring(1, AddProductSelectCategoryMip.mSelectedNames.toString().length() - 1);

                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still belongs to this window, so a newer instance's
        // binding is not wiped.
        if (mBinding != null && mBinding.getRoot().getRootView() == getWindow().getDecorView()) {
            mBinding = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mSwip = getSwipeBackLayout();
        // With the gesture off, swiping cannot close the screen. Leaving goes through the exits
        // that write the selection back.
        mSwip.setEnableGesture(false);

        //设置标题
        mBinding.toolbar.setTitle(getString(R.string.title_category));
        //设置标题文字颜色
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        //设置背景颜色
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        //设置返回键图标
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);

        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the list that initBundle parsed, so initBundle must run first.
        mAdapter = new AddProduCtselectCategoryAdapter(context, category);
        mBinding.rvView.setAdapter(mAdapter);

        Logger.e(AddProductSelectCategoryMip.mNames);
        // Shows the names saved by the last write-back, or "" after ActivityAddProduct clears it.
        mBinding.tvName.setText(AddProductSelectCategoryMip.mNames);
    }

    /**
     * 获取数据
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // "select_category" holds a JSON array of CategoryBean, which fastjson parses into
            // category.
            String data = bundle.getString("select_category");
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");
            category = JSON.parseArray(data, AddProductEntity.ListBean.CategoryBean.class);
        }
        // The toolbar back arrow runs the same write-back as the OK button before it closes the
        // screen.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cids = AddProductSelectCategoryMip.mSelectedCids.toString().
                        substring(1, AddProductSelectCategoryMip.mSelectedCids.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0, cids);
                String names = AddProductSelectCategoryMip.mSelectedNames.toString()
                        .substring(1, AddProductSelectCategoryMip.mSelectedNames.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(1, names);
                AddProductSelectCategoryMip.mNames = AddProductSelectCategoryMip.mSelectedNames.toString()
                        .substring(1, AddProductSelectCategoryMip.mSelectedNames.toString().length() - 1);

                finish();
            }
        });
    }

    /**
     * 按返回键时保存所选分类
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The write-back runs first, then super.onKeyDown handles the back key as usual.
            case KeyEvent.KEYCODE_BACK:
                String cids = AddProductSelectCategoryMip.mSelectedCids.toString().
                        substring(1, AddProductSelectCategoryMip.mSelectedCids.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0, cids);
                String names = AddProductSelectCategoryMip.mSelectedNames.toString()
                        .substring(1, AddProductSelectCategoryMip.mSelectedNames.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(1, names);
                AddProductSelectCategoryMip.mNames = AddProductSelectCategoryMip.mSelectedNames.toString()
                        .substring(1, AddProductSelectCategoryMip.mSelectedNames.toString().length() - 1);
                // Logs the updated row as Gson JSON, along with the length of the names string,
                // for inspection.
                Logger.e("--0909分类---" + new Gson().toJson(ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition)));
                Logger.e(AddProductSelectCategoryMip.mSelectedNames.toString().length());
                break;
        }
        // Keys other than back skip the switch and only get the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
