/*
 * Shows a full-screen dialog that lists coupons and reports the user's choice through the default
 * EventBus. initShow stores the coupon id, row position, order total and a list of preset
 * positions, builds and shows the dialog, then binds the list. A row counts as selectable when its
 * adapter position is in the preset set, or when the total reaches its threshold and its usable
 * type is "3". If the preset set is empty, only the threshold rule applies. Clicking a selectable
 * row posts two DetermineOrderEvents and dismisses the dialog. The no-coupon button posts a single
 * event, and the toolbar back icon just dismisses.
 */
package org.dalvonia.orderprocessmodule.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.DetermineOrderEntity;
import org.dalvonia.orderprocessmodule.event.DetermineOrderEvent;
import org.dalvonia.utilslibrary.other.Logger;

public class DetermineOrderSelectDialog {

    /**
     * Id of the coupon already chosen. Each row compares its own id with this to pick the checked
     * or unchecked icon, so it must not be null.
     */
    public String mCouponpoId;
    private Activity mActivity;
    private int mPosition;
    private Context mContext;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private Dialog mDialog;
    private TextView btn_no_coupon;
    private BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean, BaseViewHolder> mAdapter;
    /**
     * Order total compared against each coupon's threshold money.
     */
    private double mCombined;
    /**
     * Adapter positions to highlight. This is the caller's own list and gets sorted in place.
     */
    private List<Integer> mCouponppos;
    private List<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean> mUsableCouponListBean = null;


    /**
     * The context must be an Activity because of the cast below.
     */
    public void initShow(Context context, List<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean> usableCouponListBean, String mId, int position, double mTotalAmount, List<Integer> couponppos) {
        mContext = context;
        mActivity = (Activity) mContext;
        mCouponpoId = mId;
        mPosition = position;

        // initDialog must come first: it finds the toolbar, RecyclerView and no-coupon button that
        // setToolBar and setRvData use.
        initDialog(mContext);
        setToolBar(mContext);

        mUsableCouponListBean = usableCouponListBean;

        mCombined = mTotalAmount;
        mCouponppos = couponppos;

        // Runs last, since it reads mCombined and mCouponppos and needs recyclerView already
        // found.
        setRvData(mUsableCouponListBean);
    }


    private void setRvData(final List<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean> mUsableCouponListBean) {
        Collections.sort(mCouponppos);//排序，正序
        // The set collapses duplicate positions and is captured by both the bind and click
        // closures.
        final Set<Integer> numSet = new HashSet<>(mCouponppos);

        Logger.e("进来的id-----"+numSet);

        mAdapter = new BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean, BaseViewHolder>(R.layout.dialog_determine_order_select_item, mUsableCouponListBean) {
            @Override
            protected void convert(BaseViewHolder helper, DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean item) {
                LinearLayout ll_bg = helper.getView(R.id.ll_bg);
                helper.setText(R.id.tv_money, item.getMoney())//
                        .setText(R.id.tv_title, item.getTitle())//
                        .setText(R.id.tv_usable_threshold, item.getUsable_threshold())//
                        .setText(R.id.tv_type, item.getType())//
                        .setText(R.id.tv_usable_start_at, item.getUsable_start_at())//
                        .setText(R.id.tv_usable_end_at, item.getUsable_end_at());

                ImageView ic_angle = helper.getView(R.id.ic_angle);
                //状态切换
                if(mCouponpoId.equals(item.getId())) {//根据id来设置选择的是哪一个
                    ic_angle.setImageResource(R.mipmap.ic_checkboxtrue1);
                }else {
                    ic_angle.setImageResource(R.mipmap.ic_checkboxshoppingfalse);
                }

                Logger.e(numSet);
                // With preset positions, every row starts with its icon hidden and the unselected
                // background, and is switched on only if a rule below matches.
                if(numSet.size() > 0) {
                    ic_angle.setVisibility(View.GONE);
                    ll_bg.setBackgroundResource(R.mipmap.ic_buyprocess_select_cuopon_n);
                    for (int ii : numSet) {//判断里面的id和当前的位置是否相等，相等则改变背景色和状态
                        if (helper.getLayoutPosition() == ii) {
                            ic_angle.setVisibility(View.VISIBLE);
                            ll_bg.setBackgroundResource(R.mipmap.ic_buyprocess_select_cuopon_s);
                        }
                        // The threshold rule sits inside the loop, so it applies only when the set
                        // is non-empty and is re-evaluated per member with the same result. A
                        // non-numeric threshold throws NumberFormatException.
                        if (mCombined >= Double.valueOf(item.getUsable_threshold_money()) && item.getUsable_type().equals("3")) {//mCombined是合计金额

                            ic_angle.setVisibility(View.VISIBLE);
                            ll_bg.setBackgroundResource(R.mipmap.ic_buyprocess_select_cuopon_s);
                        }
                    }

                }

                // With no preset positions, the threshold rule alone decides. For example, a total
                // of 100 with threshold "99" and type "3" gives the selected background and a
                // visible icon; threshold "150" gives the unselected background and a hidden icon.
                if (mCouponppos.size() == 0) {

                    ll_bg.setBackgroundResource(mCombined >= Double.valueOf(item.getUsable_threshold_money()) && item.getUsable_type().equals("3")  ? R.mipmap.ic_buyprocess_select_cuopon_s : R.mipmap.ic_buyprocess_select_cuopon_n);
                    ic_angle.setVisibility((mCombined >= Double.valueOf(item.getUsable_threshold_money()) && item.getUsable_type().equals("3"))  ? View.VISIBLE : View.GONE);
                }


            }
        };
        // The dialog is already showing, so rows bind once the adapter is attached here.
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the bind rule. If the first member does not match the position, the
                // threshold check still fires in that same iteration, so a row passing the
                // threshold is accepted without scanning further.
                if(numSet.size() > 0) {
                    for (int i : numSet) {//判断里面的id和当前的位置是否相等，相等则改变背景色和状态
                        if (position == i) {
                            //用来给enentbus用传值, 减免红包额度
                            EventBus.getDefault().post(new DetermineOrderEvent(mUsableCouponListBean.get(position).getMoney(), "notifyDataSetChanged", mPosition, mUsableCouponListBean.get(position).getId()));
                            EventBus.getDefault().post(new DetermineOrderEvent(mUsableCouponListBean.get(position).getMoney(), "notifyDataSetChangedCoupon", mPosition, mUsableCouponListBean.get(position).getId(), "2", "满" + mUsableCouponListBean.get(position).getUsable_threshold_money() + "减" + mUsableCouponListBean.get(position).getMoney()));
                            // Dismissing and returning means at most one pair of events is posted
                            // per click.
                            mDialog.dismiss();
                            return;
                        }

                        if (mCombined >= Double.valueOf(mUsableCouponListBean.get(position).getUsable_threshold_money()) && mUsableCouponListBean.get(position).getUsable_type().equals("3")) {//mCombined是合计金额

                            EventBus.getDefault().post(new DetermineOrderEvent(mUsableCouponListBean.get(position).getMoney(), "notifyDataSetChanged", mPosition, mUsableCouponListBean.get(position).getId()));
                            EventBus.getDefault().post(new DetermineOrderEvent(mUsableCouponListBean.get(position).getMoney(), "notifyDataSetChangedCoupon", mPosition, mUsableCouponListBean.get(position).getId(), "2", "满" + mUsableCouponListBean.get(position).getUsable_threshold_money() + "减" + mUsableCouponListBean.get(position).getMoney()));
                            mDialog.dismiss();
                            return;
                        }
                    }
                }else {
                    // Rows that fail the threshold rule ignore the click, and the dialog stays
                    // open.
                    if (mCombined >= Double.valueOf(mUsableCouponListBean.get(position).getUsable_threshold_money()) && mUsableCouponListBean.get(position).getUsable_type().equals("3")) {//mCombined是合计金额

                        EventBus.getDefault().post(new DetermineOrderEvent(mUsableCouponListBean.get(position).getMoney(), "notifyDataSetChanged", mPosition, mUsableCouponListBean.get(position).getId()));
                        EventBus.getDefault().post(new DetermineOrderEvent(mUsableCouponListBean.get(position).getMoney(), "notifyDataSetChangedCoupon", mPosition, mUsableCouponListBean.get(position).getId(), "2", "满" + mUsableCouponListBean.get(position).getUsable_threshold_money() + "减" + mUsableCouponListBean.get(position).getMoney()));
                        mDialog.dismiss();
                    }
                }

            }
        });

        btn_no_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用来给enentbus用传值, 服传一个没有使用优惠券的位置值
                EventBus.getDefault().post(new DetermineOrderEvent("未使用优惠券", "noCouponpos", mPosition));
                mDialog.dismiss();
            }
        });
    }


    private void initDialog(Context context) {
        mDialog = new Dialog(mContext, R.style.Dialog_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_determine_order_select, null);
        mDialog.setContentView(view);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_view);
        btn_no_coupon = (TextView) view.findViewById(R.id.btn_no_coupon);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        Window window = mDialog.getWindow();
        // 设置显示位置和动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Dialog_animstyle);

        // Shown before the toolbar and list are filled by the later steps of initShow.
        mDialog.show();
    }

    /**
     * 设置toolBar
     */
    private void setToolBar(Context context) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(mContext.getString(R.string.title_select_coupon));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the dialog without posting any event.
                mDialog.dismiss();
            }
        });
    }



}
