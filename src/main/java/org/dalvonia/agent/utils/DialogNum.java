/*
 * Shows a dialog for typing or stepping a purchase quantity for one item, kept between a minimum
 * and maximum that arrive as strings. The constructor builds the dialog once from a bound layout.
 * Each showDialog call reuses that dialog, replaces the add, subtract, confirm and cancel
 * handlers, and installs a fresh text watcher that clamps typed values. setBtnState greys or
 * enables the plus and minus icons from the current count. A valid confirm posts a
 * PurchasingGoodsEvent tagged "refresh_num" with the item position and the new count on the
 * default EventBus, then dismisses.
 */
package org.dalvonia.agent.utils;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.agent.R;
import org.dalvonia.utilslibrary.databinding.DialogChangeNumBinding;
import org.dalvonia.utilslibrary.event.PurchasingGoodsEvent;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class DialogNum {

    private Context mContext;

    private Dialog changNumDialog;

    private DialogChangeNumBinding mNumBinding = null;

    private TextWatcher mCountWatcher;
    public DialogNum(Context context){
        this.mContext = context;
        View view = View.inflate(context, R.layout.dialog_change_num, null);
        mNumBinding = DataBindingUtil.bind(view);
        changNumDialog = new AlertDialog.Builder(context).setView(view).create();
        // Touching outside does not close the dialog; only cancel or a valid confirm does.
        changNumDialog.setCanceledOnTouchOutside(false);
    }
    /**
     * buymin and buymax must parse as ints. setOnClickListener replaces earlier click handlers,
     * and the previous call's text watcher is removed before a new one is added.
     */
    public void showDialog(final int num, final int pos, final String buymin, final String buymax) {
        // This runs before the setText below, so the old watcher, which holds the previous call's
        // buymin and buymax, cannot clamp the new starting value.
        if (mCountWatcher != null) {
            mNumBinding.tvCountEdit.removeTextChangedListener(mCountWatcher);
        }
        changNumDialog.show();
        // The new watcher is attached only at the end of this method, so num is shown as given
        // even if it is outside the range.
        mNumBinding.tvCountEdit.setText(String.valueOf(num));
        mNumBinding.tvCountEdit.setSelectAllOnFocus(true);
        setBtnState(mNumBinding.linAdd,mNumBinding.linSub,buymin,buymax,mNumBinding.tvCountEdit.getText().toString());
        mNumBinding.linAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("".equals(mNumBinding.tvCountEdit.getText().toString())){
                    CommonUtil.Toast(mContext, "数量不能为空");
                    return;
                }
                // The empty check above keeps parseInt from throwing on an empty field.
                int count = Integer.parseInt(mNumBinding.tvCountEdit.getText().toString());
                // Example: with buymax "5" and 4 shown, the count becomes 5 and setBtnState greys
                // plus. A further tap shows the limit toast and leaves the count at 5.
                if (count < Integer.valueOf(buymax)) {
                    mNumBinding.linAdd.setImageResource(R.mipmap.ic_num_add_normal);
                    mNumBinding.tvCountEdit.setText(String.valueOf(++count));
                    setBtnState(mNumBinding.linAdd,mNumBinding.linSub,buymin,buymax,mNumBinding.tvCountEdit.getText().toString());
                } else {
                    CommonUtil.Toast(mContext, "限购" + buymax + "件");
                    mNumBinding.linAdd.setImageResource(R.mipmap.ic_num_add_gray);
                }

            }
        });
        mNumBinding.linSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("".equals(mNumBinding.tvCountEdit.getText().toString())){
                    CommonUtil.Toast(mContext, "数量不能为空");
                    return;
                }
                int count = Integer.parseInt(mNumBinding.tvCountEdit.getText().toString());
                // Example: with buymin "2" and 3 shown, the count becomes 2 and minus turns grey.
                // At 2, a tap only shows the minimum toast.
                if (count > Integer.valueOf(buymin)) {
                    mNumBinding.linSub.setImageResource(R.mipmap.ic_num_reduce_normal);
                    mNumBinding.tvCountEdit.setText(String.valueOf(--count));
                    setBtnState(mNumBinding.linAdd,mNumBinding.linSub,buymin,buymax,mNumBinding.tvCountEdit.getText().toString());
                } else {
                    CommonUtil.Toast(mContext, "最少购买" + buymin + "件");
                    mNumBinding.linSub.setImageResource(R.mipmap.ic_num_reduce_gray);
                }

            }
        });
        mNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("".equals(mNumBinding.tvCountEdit.getText().toString())){
                    CommonUtil.Toast(mContext, "数量不能为空");
                    return;
                }
                int count = Integer.parseInt(mNumBinding.tvCountEdit.getText().toString());
                // Any text that parses to zero, such as "00", is rejected here.
                if("0".equals(String.valueOf(count))){
                    CommonUtil.Toast(mContext, "数量不能为0");
                }else{
                    // Only counts from buymin up to buymax are posted. pos tells the receiver which item
                    // changed.
                    if (count < Integer.valueOf(buymin)) {
                        CommonUtil.Toast(mContext, "最少购买" + buymin + "件");
                    } else if (count <= Integer.valueOf(buymax)) {
                        EventBus.getDefault().post(new PurchasingGoodsEvent("refresh_num", pos, Integer.valueOf(mNumBinding.tvCountEdit.getText().toString())));
                        changNumDialog.dismiss();
                    }else{
                        CommonUtil.Toast(mContext, "限购" + buymax + "件");
                    }
                }
            }
        });
        mNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without posting any event, so the item keeps its old count.
                changNumDialog.cancel();
            }
        });
        mCountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The setText calls in this method re-enter afterTextChanged with the new text.
                // Refilling an emptied field with buymin therefore takes the non-empty branch on
                // the second pass.
                if (TextUtils.isEmpty(editable)) {
                    mNumBinding.tvCountEdit.setText(buymin);
                } else {
                    // Keeps the cursor at the end so further typing appends digits.
                    mNumBinding.tvCountEdit.setSelection(editable.toString().length());
                    // Only the exact text "0" is reset to buymin. Other values below buymin are
                    // left for confirm to reject.
                    if (String.valueOf(editable).equals("0")) {
                        mNumBinding.tvCountEdit.setText(buymin);
                        setBtnState(mNumBinding.linAdd,mNumBinding.linSub,buymin,buymax,mNumBinding.tvCountEdit.getText().toString());
                    } else {
                        // Example: typing 12 with buymax "10" shows 10 and the limit toast. The
                        // nested pass with "10" is not above the maximum, so it stops there.
                        if (Integer.valueOf(String.valueOf(editable)) > Integer.valueOf(buymax)) {
                            mNumBinding.tvCountEdit.setText(buymax);
                            CommonUtil.Toast(mContext, "限购" + buymax + "件");
                            setBtnState(mNumBinding.linAdd,mNumBinding.linSub,buymin,buymax,mNumBinding.tvCountEdit.getText().toString());
                        }
                    }
                }
            }
        };
        mNumBinding.tvCountEdit.addTextChangedListener(mCountWatcher);
    }

    /**
     * All three strings must parse as ints. The checks run in order, and later ones overwrite
     * earlier icons. Example: min "1", max "5", num "3" leaves both icons normal; with num "5",
     * minus is normal and plus is grey.
     */
    private void setBtnState(ImageView linAdd, ImageView linSub, String min, String max, String num){
        if (min.equals(max)) {
                //不可-不可+
                linSub.setImageResource(R.mipmap.ic_num_reduce_gray);
                linAdd.setImageResource(R.mipmap.ic_num_add_gray);
        }
        if (Integer.valueOf(min) < Integer.valueOf(num)) {
            //可点-
            linSub.setImageResource(R.mipmap.ic_num_reduce_normal);
        }
        if(Integer.valueOf(min).equals(Integer.valueOf(num))){
             //不可-
            linSub.setImageResource(R.mipmap.ic_num_reduce_gray);
        }
        if(Integer.valueOf(max).equals(Integer.valueOf(num))){
            //不可+
            linAdd.setImageResource(R.mipmap.ic_num_add_gray);
        }
        if (Integer.valueOf(max) > Integer.valueOf(num)) {
            linAdd.setImageResource(R.mipmap.ic_num_add_normal);
        }
    }
}
