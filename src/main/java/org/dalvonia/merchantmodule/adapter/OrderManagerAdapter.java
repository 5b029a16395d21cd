/*
 * Binds each seller order row: buyer name, status, creation time, order id, a bottom summary line
 * and one inflated view per product. Each row also gets a one-row grid of action buttons built
 * from the order's own button list. Each button's herf_model key decides both its icon and its
 * click action. An action either opens a dialog through OrderManagePresenter with the row position
 * and order id, or starts another screen with a Bundle. Tapping the product area opens the order
 * detail screen with the order id, the shared reason list and the pay amount.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

import org.dalvonia.merchantmodule.Presenter.OrderManagePresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityOrderDelivery;
import org.dalvonia.merchantmodule.activity.ActivityOrderManageDetail;
import org.dalvonia.merchantmodule.activity.ActivityRefuseRefund;
import org.dalvonia.merchantmodule.entity.OrderManagerEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 卖家后台订单管理adapter
 */

public class OrderManagerAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean, BaseViewHolder> {

    /**
     * Reason strings handed to the close-order dialog and to the detail screen; the constructor
     * replaces the empty default with the caller's list, so both receive that same list instance.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    private OrderManagePresenter mPresenter;

    public OrderManagerAdapter(Context context, OrderManagePresenter mPresenter, List<OrderManagerEntity.ListBean.OrderListBean> data, List<String> list) {
        super(R.layout.recyclerview_ordermanager_item, data);
        this.context = context;
        this.mPresenter = mPresenter;
        this.list = list;
    }

    /**
     * Rebuilt inside every convert call, so each row's button RecyclerView gets its own adapter
     * over that order's button list; the field only holds the one built last.
     */
    private BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean.OrderBtnBean, BaseViewHolder> mButtonAdapter = null;

    @Override
    protected void convert(BaseViewHolder helper, OrderManagerEntity.ListBean.OrderListBean orderManagerEntity) {
        // Position is captured at bind time and used by the presenter calls below, so a click
        // reports the position the row had when it was bound.
        final int position = helper.getLayoutPosition();
        String id = orderManagerEntity.getId();
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView status = helper.getView(R.id.status);
        TextView order = helper.getView(R.id.order);
        LinearLayout lin_product = helper.getView(R.id.lin_product);
        TextView tv_money = helper.getView(R.id.tv_money);
        RecyclerView rv_btn = helper.getView(R.id.rv_btn);
// 按钮适配器
            mButtonAdapter = new BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean.OrderBtnBean,
                    BaseViewHolder>(R.layout.rv_order_manager_btn_adpater, orderManagerEntity.getOrder_btn()) {
                @Override
                protected void convert(BaseViewHolder helper, final OrderManagerEntity.ListBean.OrderListBean.OrderBtnBean item) {
                    // The whole button container takes the click, not only the icon or the title.
                    final LinearLayout lin_waitpay_changeprice = helper.getView(R.id.lin_waitpay_changeprice);
                    TextView tv_title = helper.getView(R.id.tv_title);
                    tv_title.setText(item.getButton_text());
                    ImageView iv_image = helper.getView(R.id.iv_image);
                    lin_waitpay_changeprice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dispatches on the server-provided key; a key not listed here does
                            // nothing on click.
                            switch (item.getHerf_model()) {
                                case "close_order":
                                    // The close dialog also receives the shared reason list,
                                    // besides its own integer constant, the position and the order
                                    // id.
                                    mPresenter.showDialogClose(2, position, orderManagerEntity.getId(), list);
                                    break;
                                case "remark_order":
                                    // The order's current remarks go to the edit dialog together
                                    // with the position and the order id.
                                    String seller_remarks = orderManagerEntity.getRemarks();
                                    mPresenter.showDialogEdit(3, position, orderManagerEntity.getId(), seller_remarks);
                                    break;
                                // 去聊天界面
                                case "contact_buyer":
                                    CommonUtil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                                    break;
                                case "fixed_price":
                                    // The pay amount is parsed and reformatted to two decimals,
                                    // e.g. "12.5" becomes "12.50" and "0.456" becomes "0.46"; the
                                    // raw string is passed as well. A non-numeric amount makes
                                    // Double.valueOf throw NumberFormatException.
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    Double pay_price = Double.valueOf(orderManagerEntity.getPay_amount());
                                    mPresenter.showDialogChangePrice(1, position, orderManagerEntity.getId(), df.format(pay_price), orderManagerEntity.getPay_amount());
                                    break;
                                case "remind_delivery":
                                    break;
                                case "check_reason":
                                    Bundle bundle = new Bundle();
                                    bundle.putString("reason", orderManagerEntity.getReason().toString());
                                    break;
                                case "refuse_refund":
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("id", id);
                                    StartActivity(ActivityRefuseRefund.class, bundle2);
                                    break;
                                case "completion_refund":
                                    break;
                                case "agree_refund":
                                    // The refund dialog receives the whole pay amount as a Double,
                                    // parsed the same way as for the price change.
                                    Double refundAmount = Double.valueOf(orderManagerEntity.getPay_amount());
                                    mPresenter.showDialogEditRefund(8, position, id, refundAmount);
                                    break;
                                case "check_logistics":
                                    Bundle logBundle = new Bundle();
                                    logBundle.putString("id", id);
                                    logBundle.putString("url", "order/logistics");
                                    // The target screen is looked up through RouteUtils by key
                                    // rather than referenced directly; it receives the order id
                                    // and the relative path "order/logistics".
                                    StartActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_LOGISTICS"), logBundle);
                                    break;
                                case "remind_comment":
                                    mPresenter.tips(7, position, id);
                                    break;
                                case "deliver_goods":
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("id", orderManagerEntity.getId());
                                    // The delivery screen receives only the order id.
                                    StartActivity(ActivityOrderDelivery.class, bundle1);
                                    break;
                            }
                        }
                    });
                    // 按钮图标
                    switch (item.getHerf_model()) {
                        // Several keys share an icon. A key not listed here leaves the ImageView
                        // showing whatever a recycled row last set.
                        case "fixed_price":
                            iv_image.setImageResource(R.mipmap.gaijia);
                            break;
                        case "close_order":
                            iv_image.setImageResource(R.mipmap.guanbi);
                            break;
                        case "remark_order":
                            iv_image.setImageResource(R.mipmap.bianji);
                            break;
                        case "contact_buyer":
                            iv_image.setImageResource(R.mipmap.tixingmaijia);
                            break;
                        case "deliver_goods":
                            iv_image.setImageResource(R.mipmap.fahuo);
                            break;
                        case "check_logistics":
                            iv_image.setImageResource(R.mipmap.chakanwuliu);
                            break;
                        case "remind_comment":
                            iv_image.setImageResource(R.mipmap.bianji);
                            break;
                        case "remind_delivery":
                            iv_image.setImageResource(R.mipmap.tixingmaijia);
                            break;
                        case "check_reason":
                            iv_image.setImageResource(R.mipmap.lianximaijia);
                            break;
                        case "refuse_refund":
                            iv_image.setImageResource(R.mipmap.jujuetuikuan);
                            break;
                        case "completion_refund":
                            iv_image.setImageResource(R.mipmap.tongyituikuan);
                            break;
                        case "agree_refund":
                            iv_image.setImageResource(R.mipmap.tongyituikuan);
                            break;
                        default:
                            break;
                    }
                }
            };
            // The span count equals the button count, so all buttons sit in one row.
            // GridLayoutManager rejects a span count below 1, so an empty list clears the adapter
            // instead, which also drops buttons left over from a recycled row.
            if (orderManagerEntity.getOrder_btn().size() != 0) {
                rv_btn.setLayoutManager(new GridLayoutManager(mContext, orderManagerEntity.getOrder_btn().size()));
                rv_btn.setAdapter(mButtonAdapter);
            } else {
                rv_btn.setAdapter(null);
            }

        // Recycled rows still hold product views from their previous order, so these are cleared
        // before the new ones are added.
        lin_product.removeAllViews();
        // The name shown is the address name, and the money view shows the ready-made order_bottom
        // text rather than a computed sum.
        name.setText(orderManagerEntity.getAddress_name());
        status.setText(orderManagerEntity.getStatus());
        time.setText(orderManagerEntity.getCreated_at());
        order.setText(orderManagerEntity.getId());
        tv_money.setText(orderManagerEntity.getOrder_bottom());
        if (orderManagerEntity.getGoods_list() != null &&
                orderManagerEntity.getGoods_list().size() > 0) {
            for (int i = 0; i < orderManagerEntity.getGoods_list().size(); i++) {
                // A fresh product view is inflated with no parent for every product on every bind.
                View childView = LayoutInflater.from(context).inflate(R.layout.merchant_recyclerview_item_order_product, null);
                ImageView img_child = (ImageView) childView.findViewById(R.id.img_child);
                TextView child_name = (TextView) childView.findViewById(R.id.child_name);
                TextView child_type = (TextView) childView.findViewById(R.id.child_type);

                TextView child_price = (TextView) childView.findViewById(R.id.child_price);
                TextView child_count = (TextView) childView.findViewById(R.id.child_count);
                ImageView iv_image = (ImageView) childView.findViewById(R.id.iv_image);
                 OrderManagerEntity.ListBean.OrderListBean.GoodsListBean goodsListBean = orderManagerEntity.getGoods_list().get(i);
                TextView child_state = (TextView) childView.findViewById(R.id.child_state);
                child_state.setText(goodsListBean.getRights_status_context());

                LoadImage(img_child, goodsListBean.getGoods_img());
                child_name.setText(goodsListBean.getGoods_title());
                // Because the view is freshly inflated, a null spec leaves child_type with the
                // layout's default text.
                if (goodsListBean.getSpec_info() != null) {
                    child_type.setText(goodsListBean.getSpec_info());
                }
                // Price and count get prefixes, e.g. price "9.90" and count "2" show as "¥ 9.90"
                // and "×2".
                child_price.setText("¥ " + goodsListBean.getGoods_price());
                child_count.setText("×" + goodsListBean.getBuy_num());
                lin_product.addView(childView);
            }
        }
        // One listener covers the whole product block, whatever the product count, including zero.
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderManagerEntity.getId());
                // The reason list must be an ArrayList at runtime; otherwise this cast throws
                // ClassCastException on click.
                bundle.putStringArrayList("reasonlist", (ArrayList<String>) list);
                bundle.putString("pay_price", orderManagerEntity.getPay_amount());
                CommonUtil.startActivity(mContext, ActivityOrderManageDetail.class, bundle);
            }
        });
    }

    /**
     * 加载图片
     *
     * @param iv  imageview控件
     * @param url 图片地址
     */
    protected void LoadImage(ImageView iv, String url) {
        ImageLoader.getInstance().displayImage(iv, url);

    }

    /**
     * 开启一个Activity
     *
     * @param cls    activity类
     * @param bundle 数据
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Uses the context given to the constructor, not mContext; the bundle's extras are copied
        // onto the intent.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
