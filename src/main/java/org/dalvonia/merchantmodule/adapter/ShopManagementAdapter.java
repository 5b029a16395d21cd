package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.ShopManagement;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * The entries of the shop management page: an icon and a title each; the screen opens the entry's
 * href on a tap.
 */
public class ShopManagementAdapter extends BaseQuickAdapter<ShopManagement.ListBean.SectionBean, BaseViewHolder> {

    public ShopManagementAdapter(Context context, List<ShopManagement.ListBean.SectionBean> data) {
        super(R.layout.item_shop_management, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManagement.ListBean.SectionBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_icon), item.getImg());
    }
}
