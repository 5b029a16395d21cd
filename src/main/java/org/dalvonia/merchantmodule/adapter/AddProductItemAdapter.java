/*
 * Binds the fields of one form section to rows, and shows in each row only the widgets that match
 * the field's type string: register, textarea, img_view, edit_text, select_regions, date_time,
 * title, hidden and so on. Edits are written back into the static ActivityAddProduct.mEntity, not
 * into the bound item list. Each entry there is addressed by the section index mPosition given to
 * the constructor plus the row's layout position. Picker rows either open another activity with a
 * Bundle that carries both indices, or open a date or region dialog whose callback writes the
 * chosen value and rebinds the list. The register row posts the phone number for an SMS code and,
 * on success, starts a worker-thread countdown that updates the send button through a main-thread
 * Handler.
 */
package org.dalvonia.merchantmodule.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityAddProduCtselectCategory;
import org.dalvonia.merchantmodule.activity.ActivityAddProduct;
import org.dalvonia.merchantmodule.activity.ActivityProductAttributeSet;
import org.dalvonia.merchantmodule.activity.ActivityProductImageViewText;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.event.MsgsEvent;
import org.dalvonia.utilslibrary.dialog.DateTimeDialog;
import org.dalvonia.utilslibrary.dialog.MyWheelDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.viewlibrary.wheelview.dialog.DialogStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.LoadStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.callback.OnWheelClickListener;
import org.dalvonia.viewlibrary.wheelview.dialog.entity.Address;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the DateTimeDialog listener, so onDateSet receives dates picked from any
 * date_time row; changeposition records which row opened the dialog.
 */
public class AddProductItemAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.SectionBean, BaseViewHolder> implements DateTimeDialog.MyOnDateSetListener {
    private DateTimeDialog dateTimeDialog;
    /**
     * Replaced on every img_view bind, so it refers only to the image adapter of the most recently
     * bound image row.
     */
    private GetImageAdapter adapter = null;
    private List<AddProductEntity.ListBean.CategoryBean> catefory;
    private MyWheelDialog mMyWheelDialog = null;
    /**
     * Outer section index; together with a row position it addresses
     * ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).
     */
    private int mPosition;
    /**
     * The countdown loop runs while this is true; handler message 2 clears it and startCountdown
     * sets it again.
     */
    private boolean flag = true;
    /**
     * Seconds left, changed by the countdown thread and read by the handler to build the button
     * label.
     */
    private int time = 60;
    /**
     * Raised on each startCountdown call; a running thread whose captured id no longer matches
     * stops, so only the newest countdown goes on.
     */
    private int countdownId;
    /**
     * Send-code button of the register row, assigned only when a register item binds; the handler
     * writes its label and clickability.
     */
    TextView register_sendcode;
    /**
     * Row position of the date_time row whose dialog was opened last, read back in onDateSet.
     */
    private int changeposition;


    public AddProductItemAdapter(List<AddProductEntity.ListBean.SectionBean> itemlist, List<AddProductEntity.ListBean.CategoryBean>
            catefory, int mPosition) {
        super(R.layout.recycleview_add_product_item_item, itemlist);
        this.catefory = catefory;
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddProductEntity.ListBean.SectionBean item) {
        // Marks the holder as not recyclable, so its views are never reused for another item. The
        // watchers below are added on every bind and never removed, so a reused EditText would
        // still carry watchers that write to earlier positions.
        helper.setIsRecyclable(false);
        final EditText etFeedback = (EditText) helper.getView(R.id.edit_feedback);
        TextView requiredStar = (TextView) helper.getView(R.id.tv_xing);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        final EditText etName = (EditText) helper.getView(R.id.et_name);
        final ImageView ivArrows = (ImageView) helper.getView(R.id.iv_arrows);
        LinearLayout lin_item = (LinearLayout) helper.getView(R.id.ll_items);
        LinearLayout llimage = (LinearLayout) helper.getView(R.id.llimage);
        TextView tv_xing = (TextView) helper.getView(R.id.tv_xings);
        TextView tv_placeholder = (TextView) helper.getView(R.id.tv_placeholder);
        TextView tv_title_img = (TextView) helper.getView(R.id.tv_title_img);
        ImageView img_add_detail = (ImageView) helper.getView(R.id.img_add_detail);
        final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_image);
        final LinearLayout ll_registration = (LinearLayout) helper.getView(R.id.ll_registration);
        final EditText register_phone = (EditText) helper.getView(R.id.register_phone);
        if (item.getType().equals("register")) {
            register_sendcode = (TextView) helper.getView(R.id.register_sendcode);
        }

        // Layout position at bind time; every listener below captures it and uses it as the row
        // index into mEntity, so it must match the item's index in that section.
        final int position = helper.getLayoutPosition();


        if (item.getType().equals("register")) {
            ll_registration.setVisibility(View.VISIBLE);
            // Register rows keep the phone number in value[0], so the list must hold at least one
            // entry, because get(0) throws on an empty list.
            register_phone.setText(item.getValue().get(0).toString());
        } else {
            ll_registration.setVisibility(View.GONE);
        }

        if (item.getType().equals("textarea")) {

            etFeedback.setVisibility(View.VISIBLE);
            etFeedback.setHint((item.getPlaceholder().toString()));
            etFeedback.setText(item.getValue().get(0).toString());
        } else {
            etFeedback.setVisibility(View.GONE);
        }

        if (item.getType().equals("img_view")) {

            llimage.setVisibility(View.VISIBLE);

            // Required "0" hides the star with INVISIBLE, which keeps its layout space; any other
            // value shows it.
            if (item.getRequired().equals("0")) {
                tv_xing.setVisibility(View.INVISIBLE);
            } else {
                tv_xing.setVisibility(View.VISIBLE);
            }

            tv_title_img.setText(item.getTitle());
            tv_placeholder.setText(item.getPlaceholder());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


            recyclerView.setLayoutManager(linearLayoutManager);
            // Gets both the section index and the row position so that it can address the same
            // mEntity entry; its first items are this field's values.
            adapter = new GetImageAdapter(mContext, null, mPosition, position, "addProduct");
            adapter.addData(item.getValue());
            recyclerView.setAdapter(adapter);


            img_add_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Posts event type 1 carrying how many more images are allowed: num minus the
                    // images already present. Example: num "5" with 2 values sends "3", and with
                    // none it sends "5". parseInt throws if num is not numeric.
                    if (item.getValue().size() > 0) {

                        int ch = Integer.parseInt(item.getNum());

                        EventBus.getDefault().post(new MsgsEvent(1, (ch - item.getValue().size()) + "", mPosition, position));

                    } else {

                        int ch = Integer.parseInt(item.getNum());


                        EventBus.getDefault().post(new MsgsEvent(1, ch + "", mPosition, position));
                    }

                }
            });


        } else {
            llimage.setVisibility(View.GONE);
        }


        // The shared title and arrow row is hidden for hidden, img_view and textarea fields, which
        // show nothing or use their own layouts above.
        if (item.getType().equals("hidden") || item.getType().equals("img_view") || item.getType().equals("textarea")) {
            lin_item.setVisibility(View.GONE);
        } else {
            lin_item.setVisibility(View.VISIBLE);
        }


        if (item.getRequired().equals("0")) {
            requiredStar.setVisibility(View.INVISIBLE);
        } else {
            requiredStar.setVisibility(View.VISIBLE);
        }
        // The title is set first, and the stored value[0] replaces it when one exists, so an empty
        // field shows the title text rather than the placeholder hint.
        if (item.getType().equals("edit_text")) {
            etName.setText(item.getTitle().toString());
            etName.setVisibility(View.VISIBLE);
            etName.setHint(item.getPlaceholder().toString());
            ivArrows.setVisibility(View.INVISIBLE);
            if (item.getValue() != null && item.getValue().size() > 0) {
                etName.setText(item.getValue().get(0).toString());
            }

        } else {
            // All other types show the arrow as a picker mark; the title check below hides it
            // again.
            ivArrows.setVisibility(View.VISIBLE);
            etName.setVisibility(View.INVISIBLE);

        }
        if (item.getType().equals("title")) {
            ivArrows.setVisibility(View.INVISIBLE);
        }
        // select_regions keeps ids in value[0] and the display name in value[1]; the name shows
        // only when both entries exist, and the field is made non-focusable so it cannot be typed
        // into.
        if (item.getType().equals("select_regions")) {
            etName.setVisibility(View.VISIBLE);
            if (item.getValue().size() == 2) {
                etName.setText(item.getValue().get(1).toString());
            }
            etName.setFocusable(false);
        }

        if (item.getType().equals("date_time")) {
            etName.setFocusable(false);
            etName.setVisibility(View.VISIBLE);

            // value[0] holds Unix seconds, and an empty string means unset; it is multiplied by
            // 1000 for Date. Example: "60" becomes 60000 ms, one minute after the epoch, formatted
            // in the device time zone. A non-numeric value makes Long.valueOf throw.
            if (!item.getValue().get(0).toString().equals("")) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long time = Long.valueOf(item.getValue().get(0).toString());
                etName.setText(sdf.format(new Date(time * 1000)));
            }

        }

        tvTitle.setText(item.getTitle());

        // Only edit_text rows write back from this watcher; for other types the change is ignored.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("edit_text")) {

                    // List.set only replaces, so an empty value list gets element 0 added
                    // instead.
                    if (ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().isEmpty()) {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().add(s.toString());
                    } else {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                    }

                }

            }
        });

        // Writes the phone number to value[0] with set, which needs that entry to exist already,
        // as the bind above also requires.
        register_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("register")) {
                    ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                }
            }
        });

        // Textarea text is saved to value[0] by replacing it, so the value list must already hold
        // an entry.
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("textarea")) {

                    ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());

                }
            }
        });


        // Dispatches the row tap by field type; edit_text, title and other unlisted types do
        // nothing here.
        lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item.getType().equals("select_category")) {
                    Bundle bundle = new Bundle();
                    // The category list goes as Gson JSON, together with product_position (the
                    // row) and product_position0 (the section), so the category screen can find
                    // the same mEntity entry.
                    bundle.putString("select_category", new Gson().toJson(catefory));
                    bundle.putInt("product_position", position);
                    bundle.putInt("product_position0", mPosition);
                    CommonUtil.startActivity(mContext, ActivityAddProduCtselectCategory.class, bundle);
                } else if (item.getType().equals("date_time")) {

                    dateTimeDialog = new DateTimeDialog(mContext, null, AddProductItemAdapter.this);
                    dateTimeDialog.hideOrShow();

                    // Kept because onDateSet is one adapter-wide callback that gets no row
                    // argument.
                    changeposition = position;


                } else if (item.getType().equals("select_regions")) {

                    mMyWheelDialog = new MyWheelDialog(mContext, DialogStyle.NORMAL, LoadStyle.ALL, new OnWheelClickListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onOkClick(Address address) {

                            // value[0] gets the ids joined as "province,city,country" and value[1]
                            // the names run together. Missing entries are added first.
                            List<String> value = ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue();
                            while (value.size() < 2) {
                                value.add("");
                            }
                            value.set(0, address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID());
                            value.set(1, address.getProvinceName() + address.getCityName() + address.getCountryName());
                            // Rebinds every row so that the new name appears from value[1].
                            notifyDataSetChanged();
                        }
                    });
                    mMyWheelDialog.show();

                } else if (item.getType().equals("rich_text")) {
                    // Opens the image-text screen only when value[0] exists and is not the literal
                    // text "null".
                    if (null != item.getValue() && item.getValue().size() > 0 && !item.getValue().get(0).toString().equals("null")) {

                        Bundle bundle = new Bundle();
                        bundle.putString("imgtv", item.getValue().get(0).toString());
                        bundle.putInt("product_position0", mPosition);
                        bundle.putInt("product_position", position);
                        CommonUtil.startActivity(mContext, ActivityProductImageViewText.class, bundle);
                    }

                } else if (item.getType().equals("href")) {

                    Bundle bundle = new Bundle();
                    // Sends the child fields as JSON together with the title, plus both indices,
                    // to the attribute-set screen.
                    bundle.putString("productlist", new Gson().toJson(item.getChild()));
                    bundle.putString("productname", item.getTitle().toString());
                    bundle.putInt("product_position", position);
                    bundle.putInt("product_position0", mPosition);
                    CommonUtil.startActivity(mContext, ActivityProductAttributeSet.class, bundle);
                }
            }

        });

        helper.getView(R.id.register_sendcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode(register_phone);

            }
        });
    }


    /**
     * Posts the trimmed phone number as mphone to the SMS verify endpoint. A response code of
     * 40000 shows a toast and starts the countdown; any other code shows the response's hint.
     * Parse errors are printed, and network failures do nothing.
     */
    private void getCode(EditText editText) {

        Map<String, String> params = new HashMap<>();

        params.put("mphone", editText.getText().toString().trim());

        HttpFactory.createHttpRequest().postRequest("apps/register/smsVerify", params, new HttpCallback() {

            @Override
            public void onResponseSucceed(String response, int flag) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 40000) {
                        CommonUtil.Toast(mContext, "验证码已发送,请注意查收!");
                        startCountdown();


                    } else {
                        CommonUtil.Toast(mContext, jsonObject.getString("hint"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRequestFailure(Request request, IOException ioE, int what) {

            }

        });

    }

    /**
     * The no-argument constructor binds to the looper of the creating thread. Message 1 shows the
     * seconds left and disables the button. Message 2 restores the label, re-enables the button
     * and clears flag, which ends the loop in startCountdown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger.e("xxxxxxx" + time);
                register_sendcode.setText(time + " s");
                register_sendcode.setClickable(false);
            }
            if (msg.what == 2) {
                register_sendcode.setText("获取验证码");
                register_sendcode.setClickable(true);
                flag = false;
                Logger.e("rrrrrrr" + time);
            }
        }
    };

    // Counts down once per second on a worker thread and updates the send button through the handler
    public void startCountdown() {
        // Resets time and flag before raising countdownId, so a new request restarts at 60 while
        // an older thread still asleep sees the changed id when it wakes and exits.
        time = 60;
        flag = true;
        final int id = ++countdownId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass shows the current second, sleeps one second, then counts down; at time
                // 1 it sends message 2 instead. Example: from 60 the label runs 60 s down to 1 s,
                // then resets after about sixty seconds.
                while (flag && id == countdownId) {
                    Logger.e("sssssssssss" + time);
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        // Checked after the sleep so that a replaced thread stops before it
                        // changes the shared time.
                        if (id != countdownId) {
                            break;
                        }
                        if (time > 1) {
                            time--;
                            Logger.e("aaaaaaaaa" + time);

                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDateSet(Date date) {
        // Stores the chosen date as whole Unix seconds in value[0] of the row saved in
        // changeposition, the same format the bind parses. Example: 1500 ms becomes "1".
        ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(changeposition).getValue().set(0, date.getTime() / 1000 + "");
        notifyDataSetChanged();
    }
}
