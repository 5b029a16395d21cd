/*
 * Shows store goods in rv_store_item rows with image, title, price and a badge driven by a status
 * code. Both the image and the buy button lead to the product detail screen. That screen's class
 * is looked up at click time through RouteUtils by a route key, not by a class reference.
 */
package org.dalvonia.hdmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.entity.StoreEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class HomeStoreAdapter extends BaseQuickAdapter<StoreEntity.ListBean.SectionBean.GoodsListBean, BaseViewHolder> {

    /**
     * This class's own context field is set in the constructor and hides the mContext inherited
     * from BaseQuickAdapter. openGoodsDetail uses this one.
     */
    private Context mContext;

    public HomeStoreAdapter(Context context, List<StoreEntity.ListBean.SectionBean.GoodsListBean> list) {
        super(R.layout.rv_store_item, list);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final StoreEntity.ListBean.SectionBean.GoodsListBean item) {

        ImageLoader.getInstance().displayImage(helper.getView(R.id.iv_image), item.getImg());

        ImageView goneImg = helper.getView(R.id.iv_h_has_gone);
        // Visibility is updated on every bind. Only "41013" shows the badge.
        // A null or empty code hides the badge.
        if (!TextUtils.isEmpty(item.getGoods_status_code())) {
            goneImg.setVisibility(item.getGoods_status_code().equals("41013") ? View.VISIBLE : View.GONE);
        } else {
            goneImg.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, item.getPrice());

        // Both click targets share openGoodsDetail, so they open the same product with the same
        // extras.
        helper.getView(R.id.iv_image).setOnClickListener(v -> openGoodsDetail(item));
        helper.getView(R.id.btn_buy).setOnClickListener(v -> openGoodsDetail(item));
    }

    /**
     * Builds a Bundle holding only the goods id and starts whatever activity the
     * "ACTIVITY_PRODUCT_DETAIL" key resolves to.
     */
    private void openGoodsDetail(StoreEntity.ListBean.SectionBean.GoodsListBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
    }
}
