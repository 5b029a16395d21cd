/*
 * Shows the services attached to a goods detail in two places: a horizontal row of at most four
 * icons with titles, and a bottom dialog listing every service with its subtitle. fillData binds
 * the row, and both a click on the surrounding layout and a tap on the row open that dialog. The
 * row and the dialog use separate adapters over the same service beans: the row gets a copy of the
 * first four, the dialog the full list. getView must run before fillData, which writes through the
 * binding.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.DialogGoodsServiceBinding;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailServiceLayoutBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ServiceView extends DynamicView {
    private GoodsDetailServiceLayoutBinding mBinding;

    public ServiceView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.goods_detail_service_layout, mParent, false);
        return mBinding.getRoot();
    }

    @Override
    public void fillData() {
        mBinding.rvGoodsService.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Kept final and whole so the click listener can hand every service to the dialog.
        final List<GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean> data = mEntity.getList().getDetail().getGoods_service();
        List<GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean> shownServices = new ArrayList<>();
        // With six services, the row shows the first four and the dialog all six. With four or
        // fewer, both show the same items.
        if (data.size() > 4)
            shownServices.addAll(data.subList(0, 4));
        else
            shownServices.addAll(data);
        // The row adapter receives the trimmed copy, so changes to that list leave data untouched.
        mBinding.rvGoodsService.setAdapter(new ServiceAdapter(shownServices));
        mBinding.llGoodsService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailDialog(data);
            }
        });
        // Touches on the RecyclerView would not reach the parent's click listener. On ACTION_UP
        // without a scroll the touch is forwarded as a click. No action is consumed, so
        // horizontal scrolling and flinging still work.
        mBinding.rvGoodsService.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        && mBinding.rvGoodsService.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mBinding.llGoodsService.performClick();
                }
                return false;
            }
        });
    }

    /**
     * Adapter for the compact row: icon and title only.
     */
    private static class ServiceAdapter extends BaseQuickAdapter<GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean, BaseViewHolder> {


        public ServiceAdapter(@Nullable List<GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean> data) {
            super(R.layout.rv_dialog_goods_service_detail_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean item) {
            ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getImg());
            helper.setText(R.id.tv_title,item.getTitile());
        }
    }

    /**
     * A new dialog is built on each call and not kept. If the dialog has no window, nothing is
     * shown.
     */
    private void showDetailDialog(List<GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean> data){
        final Dialog dialog = new Dialog(mContext);
        final Window window = dialog.getWindow();
        if (window == null)
            return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background and bottom gravity place the dialog at the bottom edge of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        // The layout is inflated without a parent, so the layout params passed to setContentView
        // set the size: full screen width and wrapped height.
        DialogGoodsServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.dialog_goods_service, null,false);
        dialog.setContentView(binding.getRoot(),new ViewGroup.LayoutParams(CommonUtil.getScreenWidth(mContext),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(new ServiceDialogAdapter(data));
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adapter for the dialog list: title, subtitle and icon for each service.
     */
    private static class ServiceDialogAdapter extends BaseQuickAdapter<GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean, BaseViewHolder> {

        public ServiceDialogAdapter(@Nullable List<GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean> data) {
            super(R.layout.rv_dialog_goods_service_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailEntity.ListBean.DetailBean.GoodsServiceBean item) {
            helper.setText(R.id.tv_title,item.getTitile()).
                    setText(R.id.tv_titlef,item.getSub_title());
            ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getImg());
        }
    }
}
