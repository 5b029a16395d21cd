/*
 * Binds one goods row of an order-confirmation list: title, SKU text, price with a yuan sign, and
 * image. Each row also gets a quantity picker seeded from the row's minimum, maximum and current
 * buy count. The outer index given to the constructor is handed to every picker along with the
 * row's own position. The separator view is hidden on the last row only.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.DetermineOrderEntity;
import org.dalvonia.orderprocessmodule.utils.NumberUtils;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class DetermineOrderItemAdapter extends BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean, BaseViewHolder> {
    private List<DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean> mData;
    private int mPos;

    public DetermineOrderItemAdapter(List<DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean> data, int pos) {
        super(R.layout.rv_determine_order_item_item, data);
        this.mPos = pos;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean item) {
        // Rows are never recycled, so each holder keeps its own picker and no other row's state is
        // rebound onto it.
        helper.setIsRecyclable(false);
        helper.setText(R.id.child_name, item.getTitle())
                .setText(R.id.child_type, item.getSku_info())
                .setText(R.id.child_price, "¥" + item.getPrice());
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.img_child), item.getImg());
        TextView textView = helper.getView(R.id.tv_lin);
        // Compares the row against the list size: with 3 items only position 2 hides the view, and
        // positions 0 and 1 show it.
        textView.setVisibility(mData.size() - 1 == helper.getLayoutPosition() ? View.GONE : View.VISIBLE);

        // 数量选择器
        NumberUtils numberUtils = helper.getView(R.id.tv_num_utils);
        // Passes the outer index and this row's layout position together, so the picker receives
        // both coordinates of the goods it controls.
        numberUtils.setNumData(item.getBuymin(), item.getBuymax(), item.getBuy_num(), mPos, helper.getLayoutPosition());
    }
}
