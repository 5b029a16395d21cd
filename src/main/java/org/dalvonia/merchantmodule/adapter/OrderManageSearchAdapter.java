/*
 * Binds each order row of a merchant's order search results. It fills the header and totals,
 * rebuilds the nested product rows, and shows at most one action bar, chosen by the order's main
 * status. Each action button either asks OrderManageSearchPresenter to open a dialog, or launches
 * an activity through StartActivity with the order id in a Bundle. A dialog call passes a fixed
 * integer code, the row's layout position and the order id. The reject-reason list given to the
 * constructor goes both to the close dialog and to the detail screen. Because the library recycles
 * holders, convert resets every bar and the product container before applying the current order's
 * state.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import org.dalvonia.merchantmodule.Presenter.OrderManageSearchPresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityOrderDelivery;
import org.dalvonia.merchantmodule.activity.ActivityOrderManageDetail;
import org.dalvonia.merchantmodule.activity.ActivityRefuseRefund;
import org.dalvonia.merchantmodule.entity.OrderManagerEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * The Context kept here is used both to inflate product rows and to start activities from click
 * handlers.
 */
public class OrderManageSearchAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean, BaseViewHolder> {
    private Context context;
    private OrderManageSearchPresenter mPresenter;
    /**
     * Reject reasons supplied by the caller; the same reference is handed to the close dialog and
     * to the detail screen.
     */
    private List<String> list = new ArrayList<>();


    /**
     * The data list becomes the base adapter's row source. rejectList replaces the field's initial
     * empty list, so a null passed here reaches the presenter and the detail Bundle as null.
     */
    public OrderManageSearchAdapter(Context context, OrderManageSearchPresenter presenter, List<OrderManagerEntity.ListBean.OrderListBean> data, List<String> rejectList) {
        super(R.layout.recyclerview_ordermanager_item, data);
        this.context = context;
        this.mPresenter = presenter;
        this.list = rejectList;
    }


    @Override
    protected void convert(BaseViewHolder holder, final OrderManagerEntity.ListBean.OrderListBean orderManagerEntity) {
        // Captured once at bind time, so the presenter receives the position the row had when it
        // was last bound, not when it was clicked.
        final int position = holder.getLayoutPosition();
        final String id = orderManagerEntity.getId();
        TextView name = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);
        TextView status = holder.getView(R.id.status);
        TextView order = holder.getView(R.id.order);
        LinearLayout linProduct = holder.getView(R.id.lin_product);
        TextView tvMoney = holder.getView(R.id.tv_money);
        LinearLayout linWaitpay = holder.getView(R.id.lin_waitpay);
        LinearLayout linWaitpayChangeprice = holder.getView(R.id.lin_waitpay_changeprice);
        LinearLayout linWaitpayClose = holder.getView(R.id.lin_waitpay_close);
        LinearLayout linWaitpayEdit = holder.getView(R.id.lin_waitpay_edit);
        LinearLayout linWaitpayContact = holder.getView(R.id.lin_waitpay_contact);
        LinearLayout linWaitdelivery = holder.getView(R.id.lin_waitdelivery);
        LinearLayout linWaitdeliveryDelivery = holder.getView(R.id.lin_waitdelivery_delivery);
        LinearLayout linWaitdeliveryEdit = holder.getView(R.id.lin_waitdelivery_edit);
        LinearLayout linWaitdeliveryContact = holder.getView(R.id.lin_waitdelivery_contact);
        LinearLayout linDelivered = holder.getView(R.id.lin_delivered);
        LinearLayout linDeliveredEdit = holder.getView(R.id.lin_delivered_edit);
        LinearLayout linDeliveredLogistics = holder.getView(R.id.lin_delivered_logistics);
        LinearLayout linWaitcomment = holder.getView(R.id.lin_waitcomment);
        LinearLayout linWaitcommentEdit = holder.getView(R.id.lin_waitcomment_edit);
        LinearLayout linWaitcommentTips = holder.getView(R.id.lin_waitcomment_tips);
        LinearLayout linWaitservice = holder.getView(R.id.lin_waitservice);
        TextView linWaitserviceAgreeTv = holder.getView(R.id.lin_waitservice_agree_tv);
        LinearLayout linWaitserviceAgree = holder.getView(R.id.lin_waitservice_agree);
        LinearLayout linWaitserviceRefuse = holder.getView(R.id.lin_waitservice_refuse);
        //退货的时候没有立即退款,没有拒绝
        LinearLayout linWaitservicecontact = holder.getView(R.id.lin_waitservicecontact);
        LinearLayout linClosed = holder.getView(R.id.lin_closed);
        LinearLayout linClosedEdit = holder.getView(R.id.lin_closed_edit);


        // Hide every status bar first: a recycled holder may still show the bar of the order it
        // displayed before, and the branches below only turn one bar on.
        linWaitpay.setVisibility(View.GONE);
        linWaitdelivery.setVisibility(View.GONE);
        linDelivered.setVisibility(View.GONE);
        linWaitcomment.setVisibility(View.GONE);
        linWaitservice.setVisibility(View.GONE);
        linDelivered.setVisibility(View.GONE);
        linClosed.setVisibility(View.GONE);

        // main_status must be non-null, since equals is called on it. Statuses "0" to "4" and "6"
        // each get their own branch, and "5" and "9" share the closed bar. Any other value leaves
        // all bars hidden.
        if (orderManagerEntity.getMain_status().equals("0")) {
            linWaitpay.setVisibility(View.VISIBLE);
            linWaitpayChangeprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 修改价格
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    // pay_amount must parse as a number, or Double.valueOf throws
                    // NumberFormatException on click. The pattern keeps exactly two decimals, so
                    // "12.5" becomes "12.50" and "7" becomes "7.00".
                    Double amount = Double.valueOf(orderManagerEntity.getPay_amount());
                    // The presenter gets both the two-decimal text and the raw pay_amount string.
                    mPresenter.showDialogChangePrice(1, position, id, decimalFormat.format(amount), orderManagerEntity.getPay_amount());
                }
            });
            // Passes the reject-reason list from the constructor so the close dialog receives
            // those reasons.
            linWaitpayClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 修改关闭
                    mPresenter.showDialogClose(2, position, id, list);
                }
            });
            linWaitpayEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remark editing uses code 3 in every status that offers it, and passes the
                    // order's current remarks along with the id.
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemarks());
                }
            });
            linWaitpayContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //联系买家
                    CommonUtil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getMain_status().equals("1")) {
            linWaitdelivery.setVisibility(View.VISIBLE);
            linWaitdeliveryDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //立刻发货
                    Bundle bundle = new Bundle();
                    // The delivery screen receives only the order id, under the "id" key.
                    bundle.putString("id", orderManagerEntity.getId());
                    StartActivity(ActivityOrderDelivery.class, bundle);
                }
            });
            linWaitdeliveryEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemarks());
                }
            });
            linWaitdeliveryContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //联系买家
                    CommonUtil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getMain_status().equals("2")) {
            linDelivered.setVisibility(View.VISIBLE);
            linDeliveredEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemarks());
                }
            });
            linDeliveredLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //物流信息
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("url", "order/logistics");
                    // The logistics screen class is resolved at runtime through RouteUtils by the
                    // "ACTIVITY_LOGISTICS" key. It receives the order id plus the
                    // "order/logistics" path under "url".
                    StartActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_LOGISTICS"),bundle);
                }
            });
        } else if (orderManagerEntity.getMain_status().equals("3")) {
            linWaitcomment.setVisibility(View.VISIBLE);
            linWaitcommentEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemarks());
                }
            });
            // The tips call with code 7 carries only the position and the order id, no order data.
            linWaitcommentTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //小提示
                    mPresenter.tips(7, position, id);
                }
            });
        } else if (orderManagerEntity.getMain_status().equals("4")) {
            linWaitservice.setVisibility(View.VISIBLE);
            // Status "4" reuses the service bar with the agree button relabelled. The refuse
            // button is hidden below, while status "6" shows it again, so both branches must set
            // its visibility for recycled rows.
            linWaitserviceAgreeTv.setText(mContext.getString(R.string.tips_agree_dakuang));
            linWaitserviceAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Double amount = Double.valueOf(orderManagerEntity.getPay_amount());
                    // Unlike the price dialog, the refund dialog receives pay_amount already
                    // parsed as a Double; non-numeric input fails the same way at parse time.
                    mPresenter.showDialogEditRefund(8, position, id, amount);
                }
            });
            linWaitserviceRefuse.setVisibility(View.GONE);
            linWaitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //联系买家
                    CommonUtil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getMain_status().equals("6")) {
            linWaitservice.setVisibility(View.VISIBLE);
            linWaitserviceRefuse.setVisibility(View.VISIBLE);
            linWaitserviceAgreeTv.setText(mContext.getString(R.string.tips_agree_refund));
            // Confirming the refund goes through showDialogTips with code 5 and an empty string as
            // its last argument.
            linWaitserviceAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 确认退款
                    mPresenter.showDialogTips(5, position, id, "");


                }
            });
            // Refusing opens ActivityRefuseRefund with only the order id.
            linWaitserviceRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //拒绝
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    StartActivity(ActivityRefuseRefund.class, bundle);
                }
            });
            linWaitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //联系买家
                    CommonUtil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getMain_status().equals("5") || orderManagerEntity.getMain_status().equals("9")) {
            linClosed.setVisibility(View.VISIBLE);
            linClosedEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemarks());
                }
            });
        }


        // Header and totals are plain strings from the entity; order_bottom goes into the money
        // field unformatted, unlike the two-decimal price dialog text.
        name.setText(orderManagerEntity.getCompany_name());
        status.setText(orderManagerEntity.getStatus());
        time.setText(orderManagerEntity.getCreated_at());
        order.setText(orderManagerEntity.getId());
        tvMoney.setText(orderManagerEntity.getOrder_bottom());
        //商品列表
        linProduct.removeAllViews();
        // The product container is emptied just before this loop; without that, each rebind of a
        // recycled holder would append another copy of the rows. getGoods_list must not be null,
        // since size is called on it.
        for (int i = 0; i < orderManagerEntity.getGoods_list().size(); i++) {
            // Inflating with a null parent means the row root's layout_ attributes are not
            // applied, and addView gives it the container's default layout parameters instead.
            View childView = LayoutInflater.from(context).inflate(R.layout.merchant_recyclerview_item_order_product, null);
            ImageView imgChild = childView.findViewById(R.id.img_child);
            TextView childName = childView.findViewById(R.id.child_name);
            TextView childType = childView.findViewById(R.id.child_type);
            TextView childPrice = childView.findViewById(R.id.child_price);
            TextView childCount = childView.findViewById(R.id.child_count);
            OrderManagerEntity.ListBean.OrderListBean.GoodsListBean goodsListBean = orderManagerEntity.getGoods_list().get(i);
            LoadImage(imgChild, goodsListBean.getGoods_img());
            childName.setText(goodsListBean.getGoods_title());
            childType.setText(goodsListBean.getSpec_info());
            // Price and quantity get fixed prefixes, so price 9.90 with quantity 2 shows "¥ 9.90"
            // and "×2".
            childPrice.setText("¥ " + goodsListBean.getGoods_price());
            childCount.setText("×" + goodsListBean.getBuy_num());
            linProduct.addView(childView);
        }
        // Tapping anywhere on the product area opens the order detail screen for this order,
        // whatever its status.
        linProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderManagerEntity.getId());
                // The cast needs the constructor's rejectList to be an ArrayList; any other List
                // type throws ClassCastException when this row is tapped.
                bundle.putStringArrayList("reasonlist", (ArrayList<String>) list);
                StartActivity(ActivityOrderManageDetail.class, bundle);
            }
        });

    }

    /**
     * Image loading is delegated to the shared ImageLoader instance, which receives the goods
     * image URL string unchanged.
     */
    protected void LoadImage(ImageView imageView, String s) {
        ImageLoader.getInstance().displayImage(imageView, s);
    }

    /**
     * Each activity launch made directly by this adapter goes through here: an explicit Intent to
     * cls, with the Bundle copied in as extras, started from the adapter's Context.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle){
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
