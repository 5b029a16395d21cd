/*
 * Drives the order-detail dialogs for tips, close reason, remark edit, price change and refund
 * amount. Each show method fills its dialog from the arguments, shows it, and installs confirm
 * handlers that call a private helper, which forwards type, position and id to the model. The
 * price dialog shares price_product and price_freight between the show call, its text watcher and
 * its confirm handler. The refund dialog caps the typed amount at a given maximum. Both text
 * watchers are kept in fields so each new show call can detach the old one first.
 */
package org.dalvonia.merchantmodule.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.text.DecimalFormat;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.OrderManageCloseReasonSelectAdapter;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageAgreerefundBinding;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageChangepriceBinding;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageClosereasonBinding;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageEditBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageShowBinding;
import org.dalvonia.merchantmodule.model.OrderManageDetailModel;
import org.dalvonia.merchantmodule.viewmodule.OrderManageDetailView;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * Builds all five dialogs once in the constructor and reuses them. Each show method sets new click
 * listeners, replacing the earlier ones, so confirm always acts on the latest type, position and
 * id. Actions are passed on to OrderManageDetailModel.
 */
public class OrderManageDetailPresenter {
    /**
     * Created with the same context and view; every confirm action and tips() ends in a call on
     * it.
     */
    private OrderManageDetailModel mModel;
    private Context context;
    private View dialog_tips_view;
    private Dialog dialog_tips;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;

    private View dialog_edit_view;
    private Dialog dialog_edit;
    private DialogOrderManageEditBinding dialogOrderManageEditBinding = null;

    private View dialog_changeprice_view;
    private Dialog dialog_changeprice;
    private DialogOrderManageChangepriceBinding dialogOrderManageChangepriceBinding = null;

    private View dialog_agreerefund_view;
    private Dialog dialog_agreerefund;
    private DialogOrderManageAgreerefundBinding dialogOrderManageAgreerefundBinding = null;

    private View dialog_close_view;
    private Dialog dialog_close;
    private DialogOrderManageClosereasonBinding dialogOrderManageClosereasonBinding = null;
    /**
     * Replaced on each showDialogClose; confirm reads its list and passes on only the first entry.
     */
    private OrderManageCloseReasonSelectAdapter adapter;
    /**
     * Held so the next showDialogChangePrice can detach it before adding a fresh one;
     * refundWatcher plays the same role for the refund field.
     */
    private TextWatcher changePriceWatcher;
    private TextWatcher refundWatcher;

    /**
     * Set from the arguments in showDialogChangePrice and overwritten by calculatePrice while the
     * user types; the confirm handler sends their current values.
     */
    double price_freight = 0.00;
    double price_product = 0.00;
    /**
     * Formatted sum of product price and freight, e.g. 10 and 3 give "13.00".
     */
    String total_price = "";
    /**
     * Always two decimals and at least one integer digit, e.g. 3 gives "3.00" and 0.5 gives
     * "0.50".
     */
    DecimalFormat df = new DecimalFormat( "######0.00" );

    /**
     * Each layout is inflated with no parent, bound, then wrapped in an AlertDialog that ignores
     * touches outside, so only its own buttons close it.
     */
    public OrderManageDetailPresenter(OrderManageDetailView view, Context context){
        mModel = new OrderManageDetailModel(context , view);
        this.context = context;

        //标签弹窗
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);

        //编辑弹窗
        dialog_edit_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_edit, null);
        dialogOrderManageEditBinding = DataBindingUtil.bind(dialog_edit_view);
        dialog_edit = new AlertDialog.Builder(context).setView(dialog_edit_view).create();
        dialog_edit.setCanceledOnTouchOutside(false);

        //修改价格弹窗
        dialog_changeprice_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_changeprice, null);
        dialogOrderManageChangepriceBinding = DataBindingUtil.bind(dialog_changeprice_view);
        dialog_changeprice = new AlertDialog.Builder(context).setView(dialog_changeprice_view).create();
        dialog_changeprice.setCanceledOnTouchOutside(false);

        //协商退款弹窗
        dialog_agreerefund_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_agreerefund, null);
        dialogOrderManageAgreerefundBinding = DataBindingUtil.bind(dialog_agreerefund_view);
        dialog_agreerefund = new AlertDialog.Builder(context).setView(dialog_agreerefund_view).create();
        dialog_agreerefund.setCanceledOnTouchOutside(false);

        //关闭订单原因弹窗
        dialog_close_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null);
        dialogOrderManageClosereasonBinding = DataBindingUtil.bind(dialog_close_view);
        dialog_close = new AlertDialog.Builder(context).setView(dialog_close_view).create();
        dialog_close.setCanceledOnTouchOutside(false);
    }

    /**
     * Only type 4, 5 and 2 show the dialog. Confirm acts only for 4 (delivery) and 5 (agree). For
     * 2 it shows the given close reason and only dismisses.
     */
    public void showDialogTips(final int type , final int position , final String id , String content){//发货 通过协商退款
        if(type == 4){
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_order_delivery));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_delivery));
            dialog_tips.show();
        }else if(type == 5){
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_agree_refund));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_agree));
            dialog_tips.show();
        }else if(type == 2){
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_close_reason));
            dialogProductManageShowBinding.content.setText(content);
            dialog_tips.show();
        }

        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_tips.dismiss();
            }
        });

        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == 4) {
                    delivery(type , position , id);
                }else if(type == 5){
                    agree(type , position , id);
                }
                // Runs for every type, so the dialog closes even when confirm triggers no action.
                dialog_tips.dismiss();
            }
        });
    }

    /**
     * A new adapter and layout manager are set on each call, so the recycler shows only the list
     * passed in.
     */
    public void showDialogClose(final int type , final int position , final String id , List<String> list){
        adapter=new OrderManageCloseReasonSelectAdapter(context , list);
        dialogOrderManageClosereasonBinding.recyclerviewClosereason.setLayoutManager(new LinearLayoutManager(context));
        dialogOrderManageClosereasonBinding.recyclerviewClosereason.setAdapter(adapter);
        dialog_close.show();

        dialogOrderManageClosereasonBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_close.dismiss();
            }
        });

        dialogOrderManageClosereasonBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list a toast asks for a reason, but the dialog is still dismissed
                // below, so the user has to open it again. With entries ["a","b"], only "a" is
                // sent.
                if (adapter.list.size() == 0){
                    CommonUtil.Toast(context , context.getString(R.string.tips_choose_close_reason));
                }else {
                    close(type , position , id , adapter.list.get(0));
                }
                dialog_close.dismiss();
            }
        });
    }

    /**
     * The field is prefilled with content; unlike the close dialog, an empty entry keeps this
     * dialog open.
     */
    public void showDialogEdit(final int type , final int position , final String id , String content){
        dialogOrderManageEditBinding.edit.setText(content);
        dialog_edit.show();

        dialogOrderManageEditBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_edit.dismiss();
            }
        });

        dialogOrderManageEditBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact empty string is refused; a single space passes and is sent.
                if(dialogOrderManageEditBinding.edit.getText().toString().equals("")){
                    CommonUtil.Toast(context , context.getString(R.string.tips_input_remarks));
                }else{
                    edit(type , position , id , dialogOrderManageEditBinding.edit.getText().toString());
                    dialog_edit.dismiss();
                }
            }
        });
    }

    /**
     * price must be numeric text, because Double.valueOf fails on null or non-numeric input. A
     * null or empty freight counts as 0, e.g. price "12.5" and freight "" give 12.5 and 0.0.
     */
    public void showDialogChangePrice(final int type , final int position , final String id , final String price , final String freight , String extra){
        price_product = Double.valueOf(price);
        price_freight = (freight == null || freight.equals("")) ? 0.00 : Double.valueOf(freight);
        // The label shows only the product price, formatted as in "12.50", without freight.
        dialogOrderManageChangepriceBinding.oldPrice.setText(context.getString(R.string.The_original_order_price) + df.format(price_product));
        // On a repeat call the previous watcher is still attached here, so it runs calculatePrice
        // on this text before it is removed below.
        dialogOrderManageChangepriceBinding.etPrice.setText(price);

        dialog_changeprice.show();

        dialogOrderManageChangepriceBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_changeprice.dismiss();
            }
        });

        dialogOrderManageChangepriceBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("123" , "上传的修改价格是:现订单价格" + price_product + "-----运费:" + price_freight);
                // Values go out through plain string concatenation, not df, e.g. 12.5 and 3.0
                // become "12.5" and "3.0". If the user never types, price_product is still the
                // value parsed from the price argument.
                changePrice(type , position , id , price_product+"" , price_freight+"");
                dialog_changeprice.dismiss();
            }
        });

        // Removing first keeps repeated opens from stacking watchers on the same field.
        dialogOrderManageChangepriceBinding.etPrice.removeTextChangedListener(changePriceWatcher);
        dialogOrderManageChangepriceBinding.etPrice.addTextChangedListener(changePriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "." is cleared; that setText fires this method again with "", and
                // calculatePrice then sets the product price to 0.
                if(editable.toString().equals(".")){
                    dialogOrderManageChangepriceBinding.etPrice.setText("");
                }else {
                    calculatePrice();
                }
            }
        });
    }

    /**
     * Reads the price field: empty text counts as 0, any other text must parse as a double. For
     * example "10" with freight 3 gives total_price "13.00".
     */
    private void calculatePrice(){
        if(dialogOrderManageChangepriceBinding.etPrice.getText().toString().equals("")){
            price_product = Double.valueOf("0");
        }else{
            price_product = Double.valueOf(dialogOrderManageChangepriceBinding.etPrice.getText().toString());
        }
        total_price = df.format(price_product+price_freight);
    }

    public void showDialogEditRefund(final int type , final int position , final String id , final double maxMark){
        // maxMark is joined as a raw double, so 50 is shown as "50.0". The amount field keeps its
        // text from the previous open.
        dialogOrderManageAgreerefundBinding.maxMoney.setText(context.getString(R.string.Up_to_a_refund_head) + maxMark + context.getString(R.string.yuan));
        dialog_agreerefund.show();

        dialogOrderManageAgreerefundBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_agreerefund.dismiss();
            }
        });

        dialogOrderManageAgreerefundBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field text is sent unparsed, so it can be empty; the only limit on it is the
                // watcher's cap.
                agreeEdit(type , position , id , dialogOrderManageAgreerefundBinding.etNum.getText().toString());
                dialog_agreerefund.dismiss();
            }
        });

        // Skipped on the first call, when no watcher has been stored yet.
        if (refundWatcher != null) {
            dialogOrderManageAgreerefundBinding.etNum.removeTextChangedListener(refundWatcher);
        }
        refundWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.equals("")) {
                    double x = 0;
                    try {
                        // Text that does not parse leaves x at 0, so it is never capped.
                        x = Double.valueOf(editable.toString());
                    } catch (NumberFormatException i) {

                    }
                    // For example, with maxMark 50, typing "60" sets "50.0"; that setText runs
                    // this watcher again, and 50.0 is not above 50, so it stops.
                    if (x > maxMark) {
                        dialogOrderManageAgreerefundBinding.etNum.setText(String.valueOf(maxMark));
                    }
                }
            }
        };
        dialogOrderManageAgreerefundBinding.etNum.addTextChangedListener(refundWatcher);
    }

    /**
     * Each helper from here down only forwards its arguments to the model.
     */
    private void agree(int type , int position , String id){
        mModel.agree(type , position , id);
    }

    private void delivery(int type , int position , String id){

    }

    private void agreeEdit(int type , int position , String id , String content){
        mModel.agreeEdit(type , position , id , content);
    }

    private void edit(int type , int position , String id , String content){
        mModel.edit(type , position , id , content);
    }

    private void changePrice(int type , int position , String id , String price , String delivery_price){
        mModel.changePrice(type , position , id , price , delivery_price);
    }

    private void close(int type , int position , String id , String reason){
        mModel.close(type , position , id , reason);
    }

    /**
     * Public and without a dialog: it hands type, position and id straight to the model.
     */
    public void tips(int type , int position , String id){
        mModel.tips(type , position , id);
    }
}
