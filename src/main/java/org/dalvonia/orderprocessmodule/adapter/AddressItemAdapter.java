/*
 * Binds saved addresses into rows. Each row has a checkbox to set the default, delete and edit
 * controls, and a tap that returns the address in pick mode. The constructor marks the row whose
 * type is "1" as the checked position. A checkbox tap stores its row in mPendingPosition and posts
 * address/default_address with request code 1. A confirmed delete posts address/address_del with
 * code 2. Both replies come back to this adapter's HttpCallback methods, which tell them apart by
 * that code. They then move the checked position or ask the owning ActivityAddress to reload.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityAddress;
import org.dalvonia.orderprocessmodule.activity.ActivityAddressEdit;
import org.dalvonia.orderprocessmodule.entity.AddressEntity;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Address list rows that let the user set the default address, delete an address, edit it, and,
 * when isPickMode is true, pick it and return it to the calling screen.
 */
public class AddressItemAdapter extends BaseQuickAdapter<AddressEntity.ListBean.AddressListBean, BaseViewHolder> implements HttpCallback {


    /**
     * 记录CheckBox位置
     */
    private int mCheckedPosition;
    /**
     * Holds only the latest tap. If row A and then row B are tapped before any reply arrives, the
     * first successful reply applies B.
     */
    private int mPendingPosition;
    private boolean isPickMode;
    /**
     * The owning screen, used for dialog strings, for returning a picked address and for onRefresh
     * after a delete.
     */
    private ActivityAddress context;

    public AddressItemAdapter(List<AddressEntity.ListBean.AddressListBean> data, boolean isPickMode, ActivityAddress context) {
        super(R.layout.recycler_item_address, data);

        this.context = context;
        this.isPickMode = isPickMode;
        // If several rows have type "1", the last one wins. If none does, or the list is empty,
        // mCheckedPosition keeps its default 0, so the first row shows as checked.
        for (int i = 0; i < data.size(); i++) {
            AddressEntity.ListBean.AddressListBean addressBean = data.get(i);
            if (addressBean.getType().equals("1")) {
                mCheckedPosition = i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final AddressEntity.ListBean.AddressListBean addressBean) {
        holder.setText(R.id.name, addressBean.getName())
                .setText(R.id.phone, addressBean.getPhone())
                .setText(R.id.address, addressBean.getAddress());

        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
        TextView tv_edit = (TextView) holder.getView(R.id.tv_edit);

        // Taken at bind time and captured by the checkbox listener as the row to make default.
        final int position = holder.getLayoutPosition();
        CheckBox checkBox = holder.getView(R.id.checkbox_address);


        //把check的位置赋为默认刚进来是默认位置
        checkBox.setChecked(position == mCheckedPosition);
        // The checked row's box is disabled so the current default cannot be tapped again. All
        // other rows stay enabled.
        checkBox.setEnabled(!checkBox.isChecked());

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCheckedPosition moves only when the server answers "40000" for request code 1.
                // The rows are redrawn on every reply so a rejected tap is undone.
                mPendingPosition = position;
                setDefaultAddress(addressBean.getAddress_id());
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion starts only from the dialog's confirm button. Cancel just closes the
                // dialog.
                new CustomDialog.Builder(mContext)
                        .setMessage(context.getString(R.string.tips_delete_address))
                        .setNegativeButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //删除地址
                                deleteAddress(addressBean.getAddress_id());
                            }
                        })
                        .create()
                        .show();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("id", addressBean.getAddress_id());
                CommonUtil.startActivity(mContext, ActivityAddressEdit.class, bundle);
            }
        });
        //监听选中某一个地址item
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) return;
                // Outside pick mode a row tap does nothing. In pick mode the id, address text,
                // name and phone go back to ActivityAddress with result code 0, and that screen
                // closes.
                if (isPickMode) {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", addressBean.getAddress_id());
                    intent.putExtra("address", addressBean.getAddress());
                    intent.putExtra("name", addressBean.getName());
                    intent.putExtra("phone", addressBean.getPhone());
                    context.setResult(0, intent);
                    context.finish();
                }
            }
        });

    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", addressId);
        HttpFactory.createHttpRequest().postRequest("address/default_address", params, this, 1);
    }

    /**
     * 删除地址
     */
    private void deleteAddress(String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", addressId);
        HttpFactory.createHttpRequest().postRequest("address/address_del", params, this, 2);
    }

    @Override
    public void onRequestFailure(Request request, IOException exception, int callServiceCode) {
        // Only a failed default-address request redraws the rows, which puts the checkbox back on
        // mCheckedPosition. A failed delete shows nothing.
        if (callServiceCode == 1) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseSucceed(String result, int callServiceCode) {
        if (callServiceCode == 1) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.optString("code").equals("40000")) {
                    mCheckedPosition = mPendingPosition;
                }
                notifyDataSetChanged();
                // The server hint is shown for both accepted and rejected replies.
                Toast.makeText(mContext, object.optString("hint"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                // A reply that cannot be parsed leaves the rows as they are, so a tapped checkbox
                // can stay checked on screen until the next redraw.
                e.printStackTrace();
            }
        } else if (callServiceCode == 2) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.optString("code").equals("40000")) {
                    Toast.makeText(mContext, object.optString("hint"), Toast.LENGTH_SHORT).show();
                    // A successful delete reloads the list through ActivityAddress instead of
                    // removing the row here.
                    context.onRefresh();
                } else {
                    Toast.makeText(mContext, object.optString("hint"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
