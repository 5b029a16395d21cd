/*
 * Each product of the shop home is bound into one grid cell with its title, a price after a yuan
 * sign, its image, a presell badge and a commission label. A tap opens the product detail screen,
 * which is looked up through RouteUtils by the "ACTIVITY_PRODUCT_DETAIL" key. BaseQuickAdapter
 * calls convert once per bound cell, and the only state kept is mContext, which the click handler
 * needs.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.ProductEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * The shop home's products in a grid under the shop's header; a tap opens the product.
 */
public class FragmentCompanyNewProductAdapter extends BaseQuickAdapter<ProductEntity.ListBean.ProductListBean, BaseViewHolder> {

    public FragmentCompanyNewProductAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> data) {
        // Every cell is inflated from item_company_new_product. mContext is the base adapter's own
        // field; it is set here so the click listener can start an activity from it.
        super(R.layout.item_company_new_product, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_product), item.getImg());
        // Only the exact string "1" shows the presell badge, and null, "0" or any other value
        // hides it. Calling equals on the literal means a null value needs no separate check.
        helper.getView(R.id.iv_is_presell).setVisibility("1".equals(item.getIs_presell()) ? View.VISIBLE : View.GONE);
        TextView commission = helper.getView(R.id.tv_commission);
        String distribution = item.getDistribution_price();
        commission.setText(distribution);
        // The commission is shown only when the distribution price is non-null, non-empty and not
        // exactly "0.00". The test is on the string, not the number, so "0.00" is hidden but "0"
        // or "0.0" would show.
        commission.setVisibility(distribution != null && !distribution.equals("") && !distribution.equals("0.00") ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind, so a recycled cell opens the product it now shows
        // and not the one it showed before.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The product id goes under the key "id", and the target screen is found by route
                // name rather than by class.
                bundle.putString("id", item.getProduct_id());
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            }
        });
    }
}
