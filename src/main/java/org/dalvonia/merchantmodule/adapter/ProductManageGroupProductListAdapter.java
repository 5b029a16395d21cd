/*
 * Lists products in a group with image, title, price, stock and sales counts, plus an edit mode in
 * which each row shows a checkbox. The checked state lives on each item, so it survives row
 * recycling. Every user toggle calls back through CheckBoxChangeListener so the owner can react.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.ProductManageGroupProductListEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class ProductManageGroupProductListAdapter extends BaseQuickAdapter<ProductManageGroupProductListEntity.ListBean.ProductListBean, BaseViewHolder> {
    private Context context;

    /**
     * Public, and the same list that was passed to the base adapter, so a caller can read the
     * check flag of every item.
     */
    public List<ProductManageGroupProductListEntity.ListBean.ProductListBean> data = new ArrayList<>();

    public ProductManageGroupProductListAdapter(Context context, List<ProductManageGroupProductListEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_productmanage_groupproductlist, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Rows pick up a change to this flag only when they are bound again; when it is false the
     * checkbox is GONE and takes no space.
     */
    public boolean isEdit = false;

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageGroupProductListEntity.ListBean.ProductListBean item) {
        final int position = helper.getLayoutPosition();
        CheckBox checkbox = helper.getView(R.id.checkbox);
        ImageView img = helper.getView(R.id.img);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView count_stock = helper.getView(R.id.count_stock);
        TextView count_sale = helper.getView(R.id.count_sale);
        LoadImage(img, item.getImg());
        tv_name.setText(item.getTitle());
        tv_price.setText("¥ " + item.getPrice());
        count_stock.setText(item.getNum());
        count_sale.setText(item.getSale_num());

        // 复用的条目上仍挂着上一个数据的监听，先移除
        checkbox.setOnCheckedChangeListener(null);
        // With the listener detached, restoring the saved state here cannot write back into any
        // item.
        if (item.isCheck()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }

        if (isEdit) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.GONE);
        }

        // The listener is bound to this row's item, so a toggle updates that item's flag before
        // notifying the owner.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
                // The owner must register through setCheckBoxChangeListener before any box can be
                // toggled; otherwise this line throws NullPointerException.
                checkBoxChangeListener.checkBoxChange();

            }
        });
    }


    protected void LoadImage(ImageView iv, String url) {
        ImageLoader.getInstance().displayImage(iv, url);
    }

    /**
     * adapter内checkbox点击监听
     */
    public interface CheckBoxChangeListener {
        void checkBoxChange();
    }

    /**
     * There is only one callback; each call to the setter replaces the previous one.
     */
    private CheckBoxChangeListener checkBoxChangeListener;

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }
}
