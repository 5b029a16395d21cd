/*
 * Shows each group title with a checkbox. Tapping an unchecked box makes that group the only
 * checked one and records its id.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.ProductManageGroupSettingEntity;

/**
 * Single-choice list of groups. The chosen group's id is kept in selectedIds.
 */
public class ProductManageGroupSelectAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean, BaseViewHolder> {
    private Context context;
    List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data = new ArrayList<>();
    /**
     * Filled only by a tap, so a group already checked in the incoming data is missing until it is
     * tapped; after any tap it holds exactly one id.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    public ProductManageGroupSelectAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data) {
        super(R.layout.item_productmanage_groupselect, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageGroupSettingEntity.ListBean.GroupListBean item) {
        final CheckBox checkbox = helper.getView(R.id.checkbox);
        TextView title = helper.getView(R.id.title);
        title.setText(item.getTitle());

        // A checked box is disabled, so the chosen group cannot be unchecked by tapping it again.
        if (item.isCheck()) {
            checkbox.setChecked(true);
            checkbox.setEnabled(false);
        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled itself when onClick runs, so true here means the
                // user just checked it.
                if (checkbox.isChecked()) {
                    // Example: with A checked and B tapped, every item is cleared and B is set.
                    // selectedIds becomes [B's id], and the redraw unchecks and re-enables A.
                    selectedIds.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCheck(false);
                    }
                    item.setCheck(true);
                    selectedIds.add(item.getGroup_id());
                    notifyDataSetChanged();
                }
            }
        });

    }

}
