/*
 * Renders the bottom action buttons of a merchant order detail. Each button bean's herf_model key
 * picks a label and an icon at bind time. The same key chooses the click action: a presenter
 * dialog or call, a confirm-then-dial dialog, or the launch of another screen. The constructor
 * keeps the order id, close reasons, prices, buyer phone and detail entity for those clicks.
 * Presenter calls get a numeric action code (1, 2, 3, 7 or 8), the clicked position and the order
 * id.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.Presenter.OrderManageDetailPresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityOrderDelivery;
import org.dalvonia.merchantmodule.activity.ActivityRefuseRefund;
import org.dalvonia.merchantmodule.entity.OrderDetailsEntity;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.other.Logger;

/**
 * 底部按钮
 */

public class OrderManageDetailsAdapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderBtnBean, BaseViewHolder> {

    /**
     * Receives every dialog and network action triggered by the buttons.
     */
    private OrderManageDetailPresenter mPresenter;
    private Context mContext;//上下文
    /**
     * The constructor replaces this default. Its remark prefills the remark dialog.
     */
    private OrderDetailsEntity.ListBean.OrderDetailBean mEntity=new OrderDetailsEntity.ListBean.OrderDetailBean();
    //传递属性
    private String orderId="";
    /**
     * The close reasons offered by the close-order dialog.
     */
    private List<String> list=new ArrayList<>();
    private String freight_price="";//物流费用
    /**
     * This must parse as a number for the change-price and agree-refund actions, because
     * Double.valueOf throws NumberFormatException on non-numeric text, including this empty
     * default.
     */
    private String  pay_price="";//支付总金额
    private String mPhoneNum="";//买家电话号码

    /**
     * id is stored as orderId and passed to every presenter call and screen launch. list_ goes to
     * the close dialog, freightPrice is the freight fee, price is the total paid, and phoneNum is
     * dialled by contact_buyer.
     */
    public OrderManageDetailsAdapter(Context context, List<OrderDetailsEntity.ListBean.OrderBtnBean> data, OrderManageDetailPresenter presenter, OrderDetailsEntity.ListBean.OrderDetailBean entity, String id, List<String> list_, String freightPrice, String price, String phoneNum) {
        super(R.layout.item_bottom, data);
        mContext = context;
        this.mPresenter = presenter;
        this.mEntity=entity;
        this.orderId=id;
        this.list=list_;
        this.freight_price=freightPrice;
        this.pay_price=price;
        this.mPhoneNum=phoneNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailsEntity.ListBean.OrderBtnBean item) {


        // The position is captured at bind time and passed on to the presenter calls.
        final int position = helper.getLayoutPosition();
        ImageView img = helper.getView(R.id.img);
        TextView tv = helper.getView(R.id.tv);
        // The whole row is the click target, not just the icon or the text.
        final LinearLayout lin = helper.getView(R.id.lin);

        // Each herf_model key chooses the label and icon. Unknown keys set neither, so the row
        // keeps the text and icon it already had.
        switch (item.getHerf_model()) {
            case "fixed_price":// 改价
                tv.setText("改价");
                img.setImageResource(R.mipmap.gaijia);
                break;
            case "close_order":// 关闭订单
                tv.setText("关闭订单");
                img.setImageResource(R.mipmap.guanbi);
                break;
            case "remark_order":// 备注订单
                tv.setText("备注订单");
                img.setImageResource(R.mipmap.bianji);
                break;
            case "contact_buyer":// 联系买家
                tv.setText("联系买家");
                img.setImageResource(R.mipmap.tixingmaijia);
                break;
            case "deliver_goods":// 订单发货
                tv.setText("订单发货");
                img.setImageResource(R.mipmap.fahuo);
                break;
            case "check_logistics":// 查看物流
                tv.setText("查看物流");
                img.setImageResource(R.mipmap.chakanwuliu);
                break;
            case "remind_comment":// 提醒评价
                tv.setText("提醒评价");
                img.setImageResource(R.mipmap.bianji);
                break;
            case "remind_delivery":// 提醒收货
                tv.setText("提醒收货");
                img.setImageResource(R.mipmap.tixingmaijia);
                break;
            case "check_reason":// 查看原因
                tv.setText("查看原因");
                img.setImageResource(R.mipmap.lianximaijia);
                break;
            case "refuse_refund":// 拒绝退款
                tv.setText("拒绝退款");
                img.setImageResource(R.mipmap.jujuetuikuan);
                break;
            case "completion_refund":// 退款完成
                tv.setText("退款完成");
                img.setImageResource(R.mipmap.tongyituikuan);
                break;
            case "agree_refund":// 同意退款
                tv.setText("同意退款");
                img.setImageResource(R.mipmap.tongyituikuan);

                break;
            case "delete_orde":// 删除订单
                tv.setText("删除订单");
                img.setImageResource(R.mipmap.guanbi);
                break;

        }

        //设置点击
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key comes from the final bound item. A null key throws NullPointerException
                // here and in the label switch above.
                switch (item.getHerf_model()) {
                    //价格
                    case "fixed_price":
                        //改价
                        //格式化小数显示
                        DecimalFormat df=new DecimalFormat("######0.00");
                        Logger.e(pay_price+"--------"+freight_price);
                        // The pattern "######0.00" always gives two decimals, so "12.5" becomes
                        // "12.50". The formatted value and the raw pay_price are both passed on,
                        // with an empty string as the fourth argument.
                        mPresenter.showDialogChangePrice(1,position,orderId, df.format(Double.valueOf(pay_price)),"",pay_price);
                        break;
                        //关闭订单
                    case "close_order":
                        //dialog关闭订单原因
                        mPresenter.showDialogClose(2, position, orderId,list);
                        break;
                        //备注订单
                    case "remark_order":
                        // The dialog is prefilled with the remark already stored on the order
                        // entity.
                        mPresenter.showDialogEdit(3, position, orderId,mEntity.getRemark());
                        break;
                        // 联系买家
                    case "contact_buyer":
                        // The dialog asks for confirmation before the dialer is opened.
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("确认拨打买家电话？")
                                .setPositiveButton(mContext.getResources().getString(R.string.confirm),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // 拨打电话
                                                String num = "tel://" + mPhoneNum;
                                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(num));
                                                mContext.startActivity(intent);
                                                dialog.dismiss();
                                            }

                                        })
                                .setNegativeButton(
                                        mContext.getResources().getString(R.string.cancle),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                        // This dialog is the one shown, with the confirm and cancel buttons set on
                        // the builder above.
                        builder.create().show();
                        break;
                        //订单发货
                    case "deliver_goods":
                        //订单发货 (界面跳转)
                        Bundle bundle = new Bundle();
                        bundle.putString("id",orderId);
                        // The order id and a fixed "type" value are passed as intent extras to the
                        // delivery screen.
                        bundle.putString("type","type");
                        StartActivity(ActivityOrderDelivery.class,bundle);
                        break;
                        //查看物流
                    case "check_logistics":
                        //查看物流(界面跳转)
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id",orderId);
                        bundle1.putString("url","order/logistics");
                        // The logistics screen's class is looked up through RouteUtils with the
                        // key "ACTIVITY_LOGISTICS", and the order id and the "order/logistics"
                        // path go in as extras.
                        StartActivity(RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_LOGISTICS"),bundle1);
                        break;

                    case "remind_delivery":
                        //提醒收货

                        break;
                        //提醒评价
                    case "remind_comment":
                        //调用接口
                        mPresenter.tips(7, position,orderId);
                        break;
                        //查看原因
                    case "check_reason":
                        Bundle bundle2=new Bundle();
                        bundle2.putString("reason",mEntity.getReason());
                        break;
                        //拒绝退款
                    case "refuse_refund":
                        //拒绝退款(界面跳转)
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id",orderId);
                        bundle3.putString("type","type");
                        // Uses the same "id" and "type" extras as the delivery screen.
                        StartActivity(ActivityRefuseRefund.class,bundle3);
                        break;
                        //同意退款
                    case "agree_refund":
                        // The total paid is parsed and handed to the refund dialog under action
                        // code 8.
                        Double prices=Double.valueOf(pay_price);
                        mPresenter.showDialogEditRefund(8, position,orderId,prices);
                        break;
                        //退款完成
                    case "completion_refund":

                        break;

                }

            }
        });

    }

    /**
     * Builds an explicit intent for cls with the bundle as extras and starts it from mContext.
     * mContext should be an Activity, because starting an activity from a non-Activity context
     * without FLAG_ACTIVITY_NEW_TASK throws.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
