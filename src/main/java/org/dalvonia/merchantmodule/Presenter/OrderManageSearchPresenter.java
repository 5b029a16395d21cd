/*
 * Owns five dialogs used from the order search screen: a confirm prompt for agreeing to a refund,
 * a close-reason picker, a remark editor, a price editor and a refund-amount input. The
 * constructor inflates and binds all of them once. Each show method refills its dialog, shows it
 * and replaces its listeners, so button handlers hold the arguments of the latest call. Confirmed
 * values are passed to an OrderManageSearchModel built from the view and context. The price editor
 * shares price_product with its watcher and confirm handler.
 */
package org.dalvonia.merchantmodule.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import org.dalvonia.merchantmodule.model.OrderManageSearchModel;
import org.dalvonia.merchantmodule.viewmodule.OrderManageSearchView;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * The order search's dialogs (agree to a refund, close, remark, change price, refund amount), built once and reused;
 * each show method sets new listeners. Actions are passed on to OrderManageSearchModel.
 */
public class OrderManageSearchPresenter {
    private OrderManageSearchModel mModel;
    private Context context;

    /**
     * The confirm prompt reuses the product-management show layout; its title and content are
     * filled per call.
     */
    private Dialog dialog_tips;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;

    private Dialog dialog_edit;
    private DialogOrderManageEditBinding dialogOrderManageEditBinding = null;

    private Dialog dialog_changeprice;
    private DialogOrderManageChangepriceBinding dialogOrderManageChangepriceBinding = null;
    private TextWatcher changePriceWatcher;

    private Dialog dialog_agreerefund;
    private DialogOrderManageAgreerefundBinding dialogOrderManageAgreerefundBinding = null;
    private TextWatcher refundWatcher;

    private Dialog dialog_close;
    private DialogOrderManageClosereasonBinding dialogOrderManageClosereasonBinding = null;
    private OrderManageCloseReasonSelectAdapter adapter;

    /**
     * Written by the price watcher and by showDialogChangePrice, and read by that dialog's confirm
     * handler; it holds the last amount parsed from the field.
     */
    double price_product = 0.00;
    /**
     * Always yields two decimals: 7 prints as "7.00" and 7.456 as "7.46".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    public OrderManageSearchPresenter(OrderManageSearchView view, Context context) {
        mModel = new OrderManageSearchModel(context, view);
        this.context = context;

        //标签弹窗
        View dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        // Touches outside no longer close this dialog; the buttons or the back key do. Each dialog
        // below is configured the same way.
        dialog_tips.setCanceledOnTouchOutside(false);

        //编辑弹窗
        View dialog_edit_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_edit, null);
        dialogOrderManageEditBinding = DataBindingUtil.bind(dialog_edit_view);
        dialog_edit = new AlertDialog.Builder(context).setView(dialog_edit_view).create();
        dialog_edit.setCanceledOnTouchOutside(false);

        //修改价格弹窗
        View dialog_changeprice_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_changeprice, null);
        dialogOrderManageChangepriceBinding = DataBindingUtil.bind(dialog_changeprice_view);
        dialog_changeprice = new AlertDialog.Builder(context).setView(dialog_changeprice_view).create();
        dialog_changeprice.setCanceledOnTouchOutside(false);

        //协商退款弹窗
        View dialog_agreerefund_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_agreerefund, null);
        dialogOrderManageAgreerefundBinding = DataBindingUtil.bind(dialog_agreerefund_view);
        dialog_agreerefund = new AlertDialog.Builder(context).setView(dialog_agreerefund_view).create();
        dialog_agreerefund.setCanceledOnTouchOutside(false);

        //关闭订单原因弹窗
        View dialog_close_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null);
        dialogOrderManageClosereasonBinding = DataBindingUtil.bind(dialog_close_view);
        dialog_close = new AlertDialog.Builder(context).setView(dialog_close_view).create();
        dialog_close.setCanceledOnTouchOutside(false);
    }

    /**
     * type 5: agree to the refund once confirmed.
     */
    public void showDialogTips(final int type, final int position, final String id, String content) {
        // Only type 5 fills and shows the prompt; for any other type the listeners below are still
        // replaced but nothing appears.
        if (type == 5) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_agree_refund));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_agree));
            dialog_tips.show();
        }
        // These replace the prompt's previous listeners, so confirm acts on this call's type,
        // position and id.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is checked again on confirm, so only a type 5 prompt reaches agree; the
                // dialog is dismissed in every case.
                if (type == 5) {
                    mModel.agree(type, position, id);
                }
                dialog_tips.dismiss();
            }
        });
    }

    public void showDialogClose(final int type, final int position, final String id, List<String> list) {
        // A fresh adapter per opening holds the given reasons. The field is overwritten so confirm
        // reads this adapter, not one from an earlier order.
        adapter = new OrderManageCloseReasonSelectAdapter(context, list);
        dialogOrderManageClosereasonBinding.recyclerviewClosereason.setLayoutManager(new LinearLayoutManager(context));
        dialogOrderManageClosereasonBinding.recyclerviewClosereason.setAdapter(adapter);
        dialog_close.show();

        // Listeners set here replace those from any earlier opening.
        dialogOrderManageClosereasonBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_close.dismiss();
            }
        });
        dialogOrderManageClosereasonBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the adapter's list is empty at click time, a toast asks for a reason;
                // otherwise its first entry is sent as the close reason. Both paths dismiss the
                // dialog.
                if (adapter.list.size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_choose_close_reason));
                } else {
                    mModel.close(type, position, id, adapter.list.get(0));
                }
                dialog_close.dismiss();
            }
        });
    }

    public void showDialogEdit(final int type, final int position, final String id, String content) {
        // The reused field gets the order's current remark, replacing text from the previous
        // opening.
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
                // An empty field shows a toast and keeps the dialog open; any other text, spaces
                // included, goes to the model and closes it.
                if (dialogOrderManageEditBinding.edit.getText().toString().equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_input_remarks));
                } else {
                    mModel.edit(type, position, id, dialogOrderManageEditBinding.edit.getText().toString());
                    dialog_edit.dismiss();
                }
            }
        });
    }

    /**
     * price is the formatted pay amount shown and edited; extra is the raw one.
     */
    public void showDialogChangePrice(final int type, final int position, final String id, final String price, String extra) {
        // Throws if price isn't a number, before anything is shown; the parsed value seeds
        // price_product in case the field is never edited.
        price_product = Double.valueOf(price);
        // The label shows the two-decimal form, so "20" appears as "20.00", while the editable
        // field gets price exactly as passed.
        dialogOrderManageChangepriceBinding.oldPrice.setText(context.getString(R.string.The_original_order_price) + df.format(price_product));
        // The previous opening's watcher is still attached at this point and reparses price,
        // leaving price_product unchanged.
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
                // Sends price_product via string concatenation, so 15.5 goes as "15.5" and 0 as
                // "0.0"; the fifth argument is fixed at "0.0".
                mModel.changePrice(type, position, id, price_product + "", "0.0");
                dialog_changeprice.dismiss();
            }
        });
        // The old watcher is removed before a new one is built and added, so exactly one watcher
        // runs on the reused field.
        dialogOrderManageChangepriceBinding.etPrice.removeTextChangedListener(changePriceWatcher);
        changePriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Entering only "." wipes the field; the resulting empty text comes back here and
                // sets price_product to 0. "3." parses as 3.0.
                if (editable.toString().equals(".")) {
                    dialogOrderManageChangepriceBinding.etPrice.setText("");
                } else if (editable.toString().equals("")) {
                    price_product = 0;
                } else {
                    price_product = Double.valueOf(editable.toString());
                }
            }
        };
        dialogOrderManageChangepriceBinding.etPrice.addTextChangedListener(changePriceWatcher);
    }

    public void showDialogEditRefund(final int type, final int position, final String id, final double maxMark) {
        // maxMark is concatenated as a double, so 30 reads "30.0". The amount field isn't cleared
        // and keeps any earlier text.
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
                // Sends the raw field text; only the watcher keeps it at or under maxMark.
                mModel.agreeEdit(type, position, id, dialogOrderManageAgreerefundBinding.etNum.getText().toString());
                dialog_agreerefund.dismiss();
            }
        });
        // Drops the watcher from the previous opening, whose captured maxMark may differ, before
        // attaching one for this call.
        dialogOrderManageAgreerefundBinding.etNum.removeTextChangedListener(refundWatcher);
        refundWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that fails to parse, including an empty field, counts as 0 and is never
                // clamped.
                double x = 0;
                try {
                    x = Double.valueOf(editable.toString());
                } catch (NumberFormatException i) {
                }
                // Above the limit, the text becomes maxMark. With maxMark 30.0, typing "45" yields
                // "30.0", and the re-entered afterTextChanged finds 30.0 not greater, so it ends
                // there.
                if (x > maxMark) {
                    dialogOrderManageAgreerefundBinding.etNum.setText(String.valueOf(maxMark));
                }
            }
        };
        dialogOrderManageAgreerefundBinding.etNum.addTextChangedListener(refundWatcher);
    }

    /**
     * Passed to the model without showing any dialog.
     */
    public void tips(int type, int position, String id) {
        mModel.tips(type, position, id);
    }
}
