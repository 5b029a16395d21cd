/*
 * Builds the coupon row of the goods detail page and its coupon dialog. fillData shows the coupon
 * titles, and a tap asks the model for the goods' coupons. When the result arrives, the view
 * either shows the server hint as a toast or opens a bottom dialog that lists the coupons. In the
 * dialog, each coupon's receive button asks the model to receive that coupon. A result that
 * carries a stamp resource hides the button and shows the stamp. The adapter remembers stamps per
 * coupon item, so rebound rows draw them again.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailCouponLayoutBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailCouponEntity;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;

/**
 * The coupon row: the coupons' titles; a tap lists the goods' coupons in a bottom dialog, where
 * each can be received. A received or gone coupon shows its stamp, a refusal shows the server's
 * text.
 */
public class CouponView extends DynamicView {
    /**
     * Set by getView and read by fillData, so it is null until getView has run.
     */
    private GoodsDetailCouponLayoutBinding binding;

    public CouponView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.goods_detail_coupon_layout, mParent, false);
        return binding.getRoot();
    }

    @Override
    protected void fillData() {
        // The titles are joined with two spaces, so ["A", "B"] becomes "A  B".
        binding.tvCoupon.setText(TextUtils.join("  ", mEntity.getList().getDetail().getCoupon_title_message()));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request and registers a new observer. The cast requires
                // mContext to be a LifecycleOwner.
                mModel.getCouponData(mEntity.getList().getDetail().getId()).observe((LifecycleOwner) mContext, new Observer<NetEntity<GoodsDetailCouponEntity>>() {
                    @Override
                    public void onChanged(@Nullable NetEntity<GoodsDetailCouponEntity> data) {
                        // A null entity marks a failed request, and the hint then carries the text
                        // to show.
                        if (data.getEntity() == null) {
                            CommonUtil.Toast(mContext, data.getHint());
                        } else {
                            showCouponDialog(data.getEntity().getList());
                        }
                    }
                });
            }
        });
    }

    /**
     * A new dialog is built on every successful load, and it holds an adapter with an empty stamp
     * map.
     */
    private void showCouponDialog(List<GoodsDetailCouponEntity.ListBean> coupons) {
        Dialog dialog = new Dialog(mContext);
        Window window = dialog.getWindow();
        // Without a window the dialog cannot be placed or styled, so nothing is shown.
        if (window == null)
            return;
        // The transparent background lets the layout's own background show. Bottom gravity and a
        // width set to the screen width make the dialog a full-width sheet at the screen bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        View root = LayoutInflater.from(mContext).inflate(R.layout.goods_detail_coupon_dialog, null, false);
        dialog.setContentView(root, new ViewGroup.LayoutParams(CommonUtil.getScreenWidth(mContext),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = root.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(new CouponAdapter(coupons));
        dialog.show();
    }

    private class CouponAdapter extends BaseQuickAdapter<GoodsDetailCouponEntity.ListBean, BaseViewHolder> {
        /**
         * Maps a coupon item to the stamp drawable resource it received. convert can then restore
         * the stamp when a recycled row is bound to that item again. Lookups use the item's equals
         * and hashCode.
         */
        private final Map<GoodsDetailCouponEntity.ListBean, Integer> stamps = new HashMap<>();

        CouponAdapter(@Nullable List<GoodsDetailCouponEntity.ListBean> data) {
            super(R.layout.goods_detail_coupon_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final GoodsDetailCouponEntity.ListBean item) {
            // The money gets a "¥" prefix, and the time reads as start, " - ", end.
            helper.setText(R.id.tv_money, "¥" + item.getMoney())
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, item.getStart_time() + " - " + item.getEnd_time());
            // A missing stamp shows the receive button and hides the stamp view. A stored stamp
            // does the reverse.
            Integer status = stamps.get(item);
            ImageView statusView = helper.getView(R.id.iv_status);
            if (status != null)
                statusView.setImageResource(status);
            statusView.setVisibility(status != null ? View.VISIBLE : View.GONE);
            helper.getView(R.id.tv_get).setVisibility(status != null ? View.GONE : View.VISIBLE);
            helper.getView(R.id.tv_get).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no user is logged in, no request is made and the tap does nothing more
                    // here.
                    if (!UserUtil.isLogin(mContext)) {
                        return;
                    }
                    // info[0] holds the result code. info[1] holds either the text to show or a
                    // stamp resource id written as digits.
                    mModel.getCoupon(item.getId()).observe((LifecycleOwner) mContext, new Observer<String[]>() {
                        @Override
                        public void onChanged(@Nullable String[] info) {
                            // For example, {"52001", "some text"} shows "some text", while {"0",
                            // "123"} stores 123 as the stamp for this item and shows it.
                            if ("52001".equals(info[0])) {
                                CommonUtil.Toast(mContext, info[1]);
                            } else if (info[1] != null) {
                                // The holder captured in convert is reused. The map entry lets a
                                // later rebind of the same item show the same stamp.
                                ImageView stamp = helper.getView(R.id.iv_status);
                                int res = Integer.parseInt(info[1]);
                                stamps.put(item, res);
                                stamp.setImageResource(res);
                                stamp.setVisibility(View.VISIBLE);
                                helper.getView(R.id.tv_get).setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        }
    }
}
