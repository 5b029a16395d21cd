/*
 * Renders one section of an application form as a list of rows, where each row's type decides
 * which sub-views are shown and how they behave. Edits are written back into the host activity's
 * mEntity, at section mPosition and at the row's layout position. Pickers such as the date dialog
 * and the region wheel, or other activities, collect choices. Image and card taps post MsgsEvent
 * through EventBus. A register row sends an SMS-code request; on success a worker thread counts
 * down 60 seconds and updates the send-code button through the main-thread handler.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import org.dalvonia.merchantmodule.activity.ActivityProductImageViewText;
import org.dalvonia.merchantmodule.activity.CompanyApplyActivity;
import org.dalvonia.merchantmodule.activity.CompanyApplySelectManagerActivity;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.event.MsgsEvent;
import org.dalvonia.utilslibrary.dialog.DateTimeDialog;
import org.dalvonia.utilslibrary.dialog.MyWheelDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.TextLengthFilter;
import org.dalvonia.viewlibrary.wheelview.dialog.DialogStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.LoadStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.callback.OnWheelClickListener;
import org.dalvonia.viewlibrary.wheelview.dialog.entity.Address;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyApplyItemAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.SectionBean, BaseViewHolder> implements DateTimeDialog.MyOnDateSetListener {
    /**
     * Replaced each time an img_view row binds, so it refers only to the image adapter of the last
     * such row bound.
     */
    private GetImageAdapter adapter = null;
    /**
     * Index of this adapter's section in mHost.mEntity's section list, used both for write-back
     * and as the first index in posted events and bundles.
     */
    private int mPosition;
    private List<AddProductEntity.ListBean.CategoryBean> category;
    private CompanyApplyActivity mHost;
    private DateTimeDialog dateTimeDialog;
    private MyWheelDialog mMyWheelDialog = null;
    /**
     * Send-code button of the most recently bound register row; the handler's messages change its
     * text and clickability.
     */
    TextView register_sendcode;
    /**
     * Shared between the countdown worker thread and the main thread, hence volatile.
     */
    private volatile boolean flag = true;
    private volatile int time = 60;
    /**
     * The no-argument Handler runs on the Looper of the thread that constructs the adapter. What 1
     * shows the remaining seconds and disables the button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger.e("" + "xxxxxxx" + time);
                register_sendcode.setText( time + " s");
                register_sendcode.setClickable(false);
            }
            // What 2 restores the button and clears flag, which is the only thing that ends the
            // worker loop in startCountdown.
            if (msg.what == 2) {
                register_sendcode.setText("获取验证码");
                register_sendcode.setClickable(true);
                flag = false;
                Logger.e("" + "rrrrrrr" + time);
            }
        }
    };
    /**
     * The context must be a CompanyApplyActivity, or the cast throws ClassCastException; position
     * is this section's index in the host entity.
     */
    public CompanyApplyItemAdapter(Context context, List<AddProductEntity.ListBean.SectionBean> data, List<AddProductEntity.ListBean.CategoryBean> category, int position) {
        super(R.layout.recycleview_add_product_item_item, data);
        this.category = category;
        mPosition = position;
        mHost = (CompanyApplyActivity) context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddProductEntity.ListBean.SectionBean item) {
        // Holders are never reused, so every bind gets fresh views; a recycled EditText would
        // otherwise keep earlier TextWatchers and write into another row's value.
        helper.setIsRecyclable(false);

        EditText edit_feedback = (EditText) helper.getView(R.id.edit_feedback);
        TextView mTvxing = helper.getView(R.id.tv_xing);
        View line = helper.getView(R.id.line);
        TextView mTvTitle = helper.getView(R.id.tv_title);
        EditText etName = helper.getView(R.id.et_name);
        ImageView ivArrows = helper.getView(R.id.iv_arrows);
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        LinearLayout llimage = helper.getView(R.id.llimage);
        TextView mTvxings = helper.getView(R.id.tv_xings);
        TextView mTvplaceholder = helper.getView(R.id.tv_placeholder);
        TextView mTvtitleimg = (TextView) helper.getView(R.id.tv_title_img);
        ImageView imgAddDetail = helper.getView(R.id.img_add_detail);
        RecyclerView rvImage = helper.getView(R.id.rv_image);
        // Used as the row index into the host entity's section list, so adapter data order must
        // match that list.
        final int position = helper.getLayoutPosition();

        LinearLayout ll_registration = helper.getView(R.id.ll_registration);
        EditText register_phone = (EditText) helper.getView(R.id.register_phone);
        TextView sendcode = (TextView) helper.getView(R.id.register_sendcode);
        final EditText phone = register_phone;
        // A register row keeps the phone number at value index 0, so its value list must not be
        // empty.
        if (item.getType().equals("register")) {
            ll_registration.setVisibility(View.VISIBLE);
            register_sendcode = sendcode;
            register_phone.setText(item.getValue().get(0).toString());
        } else {
            ll_registration.setVisibility(View.GONE);
        }

        if (item.getType().equals("textarea")) {
            edit_feedback.setVisibility(View.VISIBLE);
            edit_feedback.setHint(item.getPlaceholder().toString());
            edit_feedback.setText(item.getValue().get(0).toString());
        } else {
            edit_feedback.setVisibility(View.GONE);

        }

        if (item.getType().equals("img_view")) {

            llimage.setVisibility(View.VISIBLE);
            if (item.getRequired().equals("0")) {
                mTvxings.setVisibility(View.INVISIBLE);
            } else {
                mTvxings.setVisibility(View.VISIBLE);
            }
            mTvtitleimg.setText(item.getTitle());
            mTvplaceholder.setText(item.getPlaceholder());

            /**
             * 添加图片
             */
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向滑动
            rvImage.setLayoutManager(manager);
            // The image adapter receives both the section and the row index, so it can address
            // this row.
            adapter = new GetImageAdapter(mContext, null, mPosition, position, "addProduct");
            adapter.addData(item.getValue());
            rvImage.setAdapter(adapter);
            // The add button hides once the image count reaches num; for example, num "3" with
            // three images hides it. A non-numeric num throws NumberFormatException.
            if (adapter.getData().size() == Integer.valueOf(item.getNum())) {
                imgAddDetail.setVisibility(View.GONE);
            } else {
                imgAddDetail.setVisibility(View.VISIBLE);
            }
            imgAddDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries how many more images may be added. With num "5" and two
                    // images, it posts "3"; with none, it posts "5".
                    if (item.getValue().size() > 0) {
                        EventBus.getDefault().post(new MsgsEvent(1, "" + (Integer.parseInt(item.getNum()) - item.getValue().size()), mPosition, position));
                    } else {
                        EventBus.getDefault().post(new MsgsEvent(1, "" + Integer.parseInt(item.getNum()), mPosition, position));
                    }
                }
            });
        } else {
            llimage.setVisibility(View.GONE);
        }
        LinearLayout ll_select_card = helper.getView(R.id.ll_select_card);
        // Card rows show a placeholder chosen by name when the first value is empty, and otherwise
        // load that value as an image.
        if (item.getType().equals("img")) {
            ll_select_card.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            ivArrows.setVisibility(View.GONE);
            ImageView img_card = helper.getView(R.id.img_card);
            String str = item.getValue().get(0);
            if (str == null || str.length() == 0) {
                if (item.getName().equals("identity_card_face")) {
                    img_card.setImageResource(R.mipmap.bg_company_apply_person_face);
                } else if (item.getName().equals("identity_card_back")) {
                    img_card.setImageResource(R.mipmap.bg_company_apply_card_back);
                }
            } else {
                ImageLoader.getInstance().displayImage(img_card, str);
            }


            img_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A card holds exactly one image, so the request asks for "1".
                    EventBus.getDefault().post(new MsgsEvent(1, "1", mPosition, position));
                }
            });
        } else {
            ll_select_card.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
        // These types have their own layouts, so the shared title/value row and divider are
        // hidden.
        if (item.getType().equals("hidden") || item.getType().equals("img_view") || item.getType().equals("textarea")) {
            line.setVisibility(View.GONE);
            ll_items.setVisibility(View.GONE);
        } else {
            ll_items.setVisibility(View.VISIBLE);
        }

        if (item.getRequired().equals("0")) {
            mTvxing.setVisibility(View.INVISIBLE);
        } else {
            mTvxing.setVisibility(View.VISIBLE);
        }
        // Only edit_text rows stay focusable; every other type is made unfocusable, which is what
        // gives it the click handler below.
        if ("edit_text".equals(item.getType())) {
            etName.setFocusable(true);
            etName.setHint(item.getPlaceholder().toString());
            ivArrows.setVisibility(View.GONE);
            if (item.getTitle().equals("公司名称") || item.getTitle().equals("店铺名称") || item.getTitle().equals("店铺管理人姓名")) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            if (item.getName().equals("name")) {
                // Store names are capped at 20 characters, and the filter carries the message to
                // show.
                etName.setFilters(new InputFilter[]{new TextLengthFilter(mContext, "店名最多20个字符", 20)});
            }
            if (item.getName().equals("mobile")) {
                // Mobile numbers take digits only and at most 11 characters.
                etName.setInputType(InputType.TYPE_CLASS_NUMBER);
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
            if (item.getValue() != null && item.getValue().size() > 0) {
                etName.setText(item.getValue().get(0).toString());
            }
        } else if ("img".equals(item.getType())) {
            ivArrows.setVisibility(View.GONE);
            etName.setFocusable(false);
        } else {
            ivArrows.setVisibility(View.VISIBLE);
            etName.setFocusable(false);

        }
        if ("href".equals(item.getType())) {
            if (item.getValue() != null && item.getValue().size() > 0) {
                etName.setText(item.getValue().get(0));
            }
        }
        if ("title".equals(item.getType())) {
            ivArrows.setVisibility(View.INVISIBLE);
        }

        if ("select_regions".equals(item.getType())) {
            // A region value holds comma-joined IDs at index 0 and display names at index 1; the
            // names are shown only when both are present.
            if (item.getValue().size() >= 2) {
                etName.setText(item.getValue().get(1).toString());
            }
        }
        if (item.getType().equals("date_time")) {
            // The value is a seconds timestamp stored as a string; for example, "86400" becomes
            // 86400000 ms before formatting in the device time zone. An empty string leaves the
            // field blank.
            if (!item.getValue().get(0).toString().equals("")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long date = Long.valueOf(item.getValue().get(0).toString());
                Date dates = new Date(date * 1000);//时间戳为10位需*1000，时间戳为13位不需乘1000
                etName.setText(sdf.format(dates));
            }

        }
        mTvTitle.setText(item.getTitle());
        // Only edit_text rows write back, into the host entity rather than the item. An empty
        // value list gets appended to; otherwise index 0 is replaced. The watcher is added after
        // setText above, so binding itself does not trigger a write.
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
                    if (mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().isEmpty()) {
                        mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().add(s.toString());
                    } else {
                        mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                    }
                }
            }
        });
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("register")) {
                    // set(0) relies on the non-empty value that the bind already read at index 0.
                    mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                }
            }
        };
        register_phone.addTextChangedListener(phoneWatcher);

        TextWatcher feedbackWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("textarea")) {
                    mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                }
            }
        };
        edit_feedback.addTextChangedListener(feedbackWatcher);

        // Non-focusable rows act as buttons, dispatching on type to a picker dialog or another
        // activity, and passing the section and row indices so that the result can be written
        // back.
        if (!etName.isFocusable()) {
            etName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getType().equals("select_category")) {
                        Bundle bundle = new Bundle();
                        // The category tree is passed as JSON.
                        bundle.putString("select_category", new Gson().toJson(category));

                        bundle.putInt("product_position", position);
                        bundle.putInt("product_position0", mPosition);
                        CommonUtil.startActivity(mContext, ActivityAddProduCtselectCategory.class, bundle);
                    } else if (item.getType().equals("date_time")) {
                        dateTimeDialog = new DateTimeDialog(mContext, null, CompanyApplyItemAdapter.this);
                        dateTimeDialog.hideOrShow();

                        // Remembers which row the date dialog belongs to; onDateSet writes to that
                        // row. Only the last opened row is tracked.
                        changeposition = position;
                    } else if ("select_regions".equals(item.getType())) {
                        mMyWheelDialog = new MyWheelDialog(mContext,DialogStyle.NORMAL, LoadStyle.ALL,new OnWheelClickListener() {
                            @Override
                            public void onOkClick(Address address) {
                                // Missing entries of the value list are added first. IDs are
                                // joined with commas, while names are concatenated with no
                                // separator. The rebind below then shows the new names.
                                List<String> value = mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue();
                                while (value.size() < 2) {
                                    value.add("");
                                }
                                value.set(0, address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID());
                                value.set(1, address.getProvinceName() + address.getCityName() + address.getCountryName());
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        mMyWheelDialog.show();
                    } else if ("rich_text".equals(item.getType())) {
                        // Opens only when a first value exists and is not the literal string
                        // "null".
                        if (item.getValue() != null && item.getValue().size() > 0 && !item.getValue().get(0).toString().equals("null")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("imgtv", item.getValue().get(0).toString());
                            bundle.putInt("product_position0", mPosition);
                            bundle.putInt("product_position", position);
                            CommonUtil.startActivity(mContext, ActivityProductImageViewText.class, bundle);
                        }
                    } else if ("href".equals(item.getType())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", new Gson().toJson(item.getChild()));
                        bundle.putInt("product_position", position);
                        bundle.putInt("product_position0", mPosition);
                        CommonUtil.startActivity(mContext, CompanyApplySelectManagerActivity.class, bundle);
                    }
                }
            });
        }

        // Attached on every row, but the button is visible only in register rows.
        sendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode(phone);
            }
        });
    }

    /**
     * Posts the trimmed phone number. Response code 40000 starts the countdown; other codes toast
     * the server's hint. Network failures are ignored, and JSON errors are only printed.
     */
    private void getCode(EditText phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mphone", phone.getText().toString().trim());
        HttpFactory.createHttpRequest().postRequest("apps/register/smsVerify", map, new HttpCallback() {
            @Override
            public void onResponseSucceed(String response, int resultCode) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == 40000) {
                        CommonUtil.Toast(mContext, "验证码已发送,请注意查收!");
                        startCountdown();
                    } else {
                        CommonUtil.Toast(mContext, object.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int resultCode) {

            }
        });
    }

    public void startCountdown() {
        // restart the countdown for every newly sent code
        time = 60;
        flag = true;
        // Each pass posts what 1 and then sleeps one second. The count falls from 60 to 1, so the
        // button shows "60 s" down to "1 s". At 1, what 2 is posted, and the loop stops once the
        // main thread clears flag.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (flag) {
                    Logger.e("" + "sssssssssss" + time);
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        if (time > 1) {
                            time--;
                            Logger.e("" + "aaaaaaaaa" + time);
                        } else
                            handler.sendEmptyMessage(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Row index of the date_time field whose dialog was opened last.
     */
    private int changeposition;

    @Override
    public void onDateSet(Date date) {
        mHost.mEntity.getList().getSection().get(mPosition).get(changeposition).getValue().set(0, date.getTime() / 1000 + "");
        notifyDataSetChanged();
    }


}
