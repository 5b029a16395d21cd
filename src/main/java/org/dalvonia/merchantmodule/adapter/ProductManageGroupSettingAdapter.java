/*
 * Lists groups with their title and product count. In edit mode each row shows a checkbox whose
 * state is stored on the item. Outside edit mode, tapping a row opens that group's product list
 * with its title, its id and the type given at construction.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityProductManageGroupProductList;
import org.dalvonia.merchantmodule.entity.ProductManageGroupSettingEntity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ProductManageGroupSettingAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean, BaseViewHolder> {
    private Context context;

    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data = new ArrayList<>();

    public ProductManageGroupSettingAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data,String type) {
        super(R.layout.item_productmanage_groupsetting, data);
        this.context = context;
        this.data = data;
        this.type=type;
    }

    /**
     * Read both at bind and at click time; when it is false the checkbox is INVISIBLE, so it keeps
     * its space in the row.
     */
    public boolean isEdit = false;

    /**
     * Passed unchanged to the product list screen; the constructor replaces this empty default.
     */
    private String type="";

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageGroupSettingEntity.ListBean.GroupListBean item) {
        final int position = helper.getLayoutPosition();
        CheckBox checkbox = helper.getView(R.id.checkbox);
        TextView title = helper.getView(R.id.title);
        TextView num = helper.getView(R.id.num);
        RelativeLayout rel = helper.getView(R.id.rel);
        title.setText(item.getTitle());
        num.setText(item.getProduct_num());

        if (isEdit) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.INVISIBLE);
        }

        // This listener is attached before the saved state is restored below, so restoring may
        // fire it, but only for this same item and with the value it already holds.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
            }
        });

        if (item.isCheck()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while editing. isEdit is read at click time, so a row bound
                // before the mode changed still follows the current mode.
                if (!isEdit) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getTitle());
                    bundle.putString("id", item.getGroup_id());
                    bundle.putString("type",type);
                    CommonUtil.startActivity(context, ActivityProductManageGroupProductList.class, bundle);
                }
            }
        });

    }

}
