/*
 * Shows couriers with one checkbox each and enforces a single choice. Each entity carries its own
 * check flag. A click clears every flag, marks the clicked entity and refreshes the whole list.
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
import org.dalvonia.merchantmodule.entity.OrderDeliveryEntity;

/**
 * Single-choice list of couriers; the chosen item's id is kept in selectedIds.
 */
public class OrderManageSelectDeliveryAdapter extends BaseQuickAdapter<OrderDeliveryEntity.ListBean.ExpressListBean, BaseViewHolder> {
    private Context context;
    /**
     * The same list reference the base adapter displays, so flags changed through it show up on
     * the next bind.
     */
    List<OrderDeliveryEntity.ListBean.ExpressListBean> data = new ArrayList<>();
    /**
     * 选中的id集合
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    public OrderManageSelectDeliveryAdapter(Context context, List<OrderDeliveryEntity.ListBean.ExpressListBean> data) {
        super(R.layout.item_productmanage_groupselect, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDeliveryEntity.ListBean.ExpressListBean entity) {
        final CheckBox checkbox = helper.getView(R.id.checkbox);
        TextView title = helper.getView(R.id.title);

        title.setText(entity.getTitle());

        // A checked row's box is disabled, so the current choice cannot be unticked and only
        // unchecked rows react to clicks.
        if (entity.isCheck() == true) {
            checkbox.setChecked(true);
            checkbox.setEnabled(false);
        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with A checked, clicking B clears A and sets B. selectedIds then holds
                // only B's id, and notifyDataSetChanged redraws A unchecked.
                if (checkbox.isChecked() == true) {
                    selectedIds.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCheck(false);
                    }
                    entity.setCheck(true);
                    selectedIds.add(entity.getId());
                    notifyDataSetChanged();
                }
            }
        });
    }
}
