/*
 * Ships an order by sending a tracking number and a chosen courier company. The courier list is
 * fetched with tag 0 from "merchants_order/logistics" and parsed into entity. The user picks one
 * entry in a reusable dialog, which sets companyid. The tracking number is typed or filled in from
 * a scanner result in onActivityResult. Submitting posts id, express_no and express_id with tag 1.
 * On success, the activity optionally posts a RefreshOrderEvent and then closes.
 */
package org.dalvonia.merchantmodule.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.OrderManageSelectDeliveryAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityOrderDeliveryBinding;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageClosereasonBinding;
import org.dalvonia.merchantmodule.entity.OrderDeliveryEntity;
import org.dalvonia.utilsactivitylibrary.zxing.CaptureActivity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.event.RefreshOrderEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOrderDelivery extends BaseActivity implements HttpCallback {
    private ActivityOrderDeliveryBinding binding = null;
    /**
     * Order id from the "id" intent extra; it is sent as order_id when loading couriers and as id
     * when submitting.
     */
    private String id = "";
    private Dialog dialog_select_delivery;
    private View dialog_select_delivery_view;
    /**
     * Stays null until the tag 0 response succeeds; the choose button checks it before opening the
     * dialog.
     */
    private OrderDeliveryEntity entity;
    private DialogOrderManageClosereasonBinding dialog_binding = null;
    private OrderManageSelectDeliveryAdapter adapter;
    /**
     * An empty string means no company has been confirmed yet, and the submit button refuses to
     * proceed while it is empty.
     */
    private String companyid = "";
    /**
     * True only when the intent has no "type" extra; only then is a list refresh event posted
     * after a successful delivery.
     */
    private boolean flag = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_delivery);
        initToolBar(binding.toolbar, getString(R.string.title_order_delivery), binding.img);
        id = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("type")) {
            flag = false;
        } else {
            flag = true;
        }
        initView();
        initClick();
        requestData();
    }

    private void initView() {
        // The dialog view is inflated once and reused on every open; only its adapter is replaced
        // each time.
        dialog_select_delivery_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null);
        dialog_binding = DataBindingUtil.bind(dialog_select_delivery_view);
        dialog_select_delivery = new AlertDialog.Builder(context).setView(dialog_select_delivery_view).create();
        dialog_select_delivery.setCanceledOnTouchOutside(false);
        dialog_binding.title.setText(getString(R.string.tips_order_select_company));
    }

    private void initClick() {
        binding.ivSm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only if the camera permission is granted; a denial does
                // nothing.
                AndPermission.with(ActivityOrderDelivery.this)
                        .runtime()
                        .permission("android.permission.CAMERA"
                        )
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Bundle bundle = new Bundle();
                                bundle.putString("code", "CourierNumberActivity");
                                // Request code 0. The result comes back through onActivityResult,
                                // which copies the scanned "code" extra into the tracking number
                                // field.
                                startActivityForResult(CaptureActivity.class, bundle, 0);
                            }
                        }).start();
            }
        });
        binding.choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This assumes entity.getList() is non-null whenever entity is set. If the courier
                // load failed or has not finished, entity is null and the toast is shown instead.
                if (entity != null && entity.getList().getExpress_list() != null) {
                    for (int i = 0; i < entity.getList().getExpress_list().size(); i++) {
                        // Clears every check flag so the dialog always opens with nothing ticked,
                        // even after an earlier selection.
                        entity.getList().getExpress_list().get(i).setCheck(false);
                    }
                    // A new adapter is built on each open over the same express list, so checks it
                    // sets are written into the entity's items.
                    adapter = new OrderManageSelectDeliveryAdapter(context, entity.getList().getExpress_list());
                    dialog_binding.recyclerviewClosereason.setLayoutManager(new LinearLayoutManager(context));
                    dialog_binding.recyclerviewClosereason.setAdapter(adapter);
                    dialog_select_delivery.setCanceledOnTouchOutside(false);
                    dialog_select_delivery.show();
                } else {
                    Toast(getString(R.string.tips_order_select_no_company));
                }

            }
        });

        dialog_binding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_select_delivery.dismiss();
            }
        });
        dialog_binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter keeps the chosen company id as entry 0; an empty list means nothing
                // was picked. This button is only reachable after "choose" has created the
                // adapter.
                if (adapter.selectedIds.size() == 0) {
                    Toast(getString(R.string.tips_order_select_company));
                } else {
                    // The company id comes from the adapter. The button label, however, comes from
                    // whichever list item is flagged as checked. If several items are checked, the
                    // last one's title wins.
                    companyid = adapter.selectedIds.get(0);

                    for (int i = 0; i < entity.getList().getExpress_list().size(); i++) {
                        if (entity.getList().getExpress_list().get(i).isCheck()) {
                            binding.choose.setText(entity.getList().getExpress_list().get(i).getTitle());
                        }
                    }
                    dialog_select_delivery.dismiss();
                }
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a field containing only spaces passes this check.
                if (binding.etOrdernumber.getText().toString().equals("")) {
                    Toast(getString(R.string.tips_order_input_code));
                    return;
                }
                Logger.e(companyid);
                // Validation order: the tracking number is checked first, then the company, so
                // only the first missing value is reported.
                if (companyid.equals("")) {
                    Toast(getString(R.string.tips_order_input_company));
                    return;
                }

                submit();
            }
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", id);
        // Tag 0 routes the reply to the courier-list branch of onResponseSucceed.
        httpGetRequest("merchants_order/logistics", map, this, 0);
    }

    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("express_no", binding.etOrdernumber.getText().toString());
        map.put("express_id", companyid);
        // Tag 1 routes the reply to the toast-and-finish branch.
        httpPostRequest("merchants_order/deliver_goods", map, this, 1);
    }


    /**
     * Failures of either request are ignored silently. After a failed list load, entity stays null
     * and "choose" shows the no-company toast.
     */
    @Override
    public void onRequestFailure(Request request, IOException e, int tag) {

    }

    @Override
    public void onResponseSucceed(String result, int tag) {
        try {
            JSONObject obj = new JSONObject(result);
            // 40000 is the success code for both requests; any other code shows the server's hint,
            // whatever the tag.
            if (obj.optInt("code") == 40000) {
                if (tag == 0) {
                    // The whole response body is mapped onto OrderDeliveryEntity with fastjson.
                    entity = JSON.parseObject(result, OrderDeliveryEntity.class);
                } else if (tag == 1) {
                    // getString throws if "hint" is absent. The catch below then prints the error,
                    // and the event and finish are skipped.
                    Toast(obj.getString("hint"));
                    if (flag) {
                        EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                    }
                    finish();
                }
            } else {
                Toast(obj.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is used, without checking the request or result code; a null code
        // extra leaves the field empty.
        if (data != null) {
            binding.etOrdernumber.setText(data.getStringExtra("code"));
        }
    }
}
