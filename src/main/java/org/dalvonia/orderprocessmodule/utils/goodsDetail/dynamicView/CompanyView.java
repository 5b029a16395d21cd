/*
 * Builds the shop row of the goods detail page. getView inflates the row against the parent
 * without attaching it, then fillData fills it from the entity's detail and makes the whole row a
 * link. getView must run before fillData, because fillData reads the binding that getView sets.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fyp.routeapi.RouteUtils;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailCompanyInfoLayoutBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.RouteName;

/**
 * The goods' shop: logo and name; a tap opens the shop's home page.
 */
public class CompanyView extends DynamicView {
    /**
     * Set by getView and read by fillData, so it is null until getView has run.
     */
    private GoodsDetailCompanyInfoLayoutBinding binding;

    public CompanyView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        // Passing false leaves the adding to attachToContainer, and mParent only supplies the
        // layout params for the row root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.goods_detail_company_info_layout, mParent, false);
        return binding.getRoot();
    }

    @Override
    protected void fillData() {
        // The detail is captured once here, so a later tap sends the shop id that was read when
        // the row was filled.
        final GoodsDetailEntity.ListBean.DetailBean detail = mEntity.getList().getDetail();
        binding.tvCompanyName.setText(detail.getCompany_name());
        ImageLoader.getInstance().displayImage(binding.ivCompanyLogo, detail.getCompany_logo());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The target page gets the shop id under the key "id", and the route name is
                // resolved to an activity class at tap time.
                bundle.putString("id", detail.getCompany_id());
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass(RouteName.ACTIVITY_COMPANY_HOME), bundle);
            }
        });
    }
}
