/*
 * Form for creating or editing one delivery address: name, phone, a province/city/area region
 * picked from a wheel dialog, detail text and, when adding only, a default switch. An "id" extra
 * switches the screen to edit mode, where the stored address is fetched with request code 0 and
 * fills the fields and the three region ids. Saving posts the form to the same endpoint with
 * request code 1. On success the screen finishes, first broadcasting the new address through two
 * EventBus events when the caller's "address" extra equals "address". Name and phone can also be
 * filled from a contact picked after READ_CONTACTS is granted.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeannotation.Route;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityAddressEditBinding;
import org.dalvonia.orderprocessmodule.entity.AddressEditNewEntity;
import org.dalvonia.orderprocessmodule.event.DetermineOrderEvent;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.MyWheelDialog;
import org.dalvonia.utilslibrary.event.PurchasingGoodsEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.wheelview.dialog.DialogStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.LoadStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.callback.OnWheelClickListener;
import org.dalvonia.viewlibrary.wheelview.dialog.entity.Address;
import org.json.JSONException;

/**
 * 添加、编辑地址
 */

@Route("ACTIVITY_ADDRESS_EDIT")
public class ActivityAddressEdit extends BaseActivity implements HttpCallback, OnWheelClickListener {

    private ActivityAddressEditBinding binding = null;
    private MyWheelDialog mDialog;
    /**
     * The region ids are sent on save; they stay empty until onOkClick sets them or the edit-mode
     * load fills them.
     */
    private String cityid = "";
    private String proviceid = "";
    private String areaid = "";
    /**
     * Id of the address being edited; an empty id means adding, which decides the toolbar title,
     * the default-switch visibility and the id sent on save.
     */
    private String id = "";
    /**
     * Assigned only by the request-code-0 response.
     */
    private AddressEditNewEntity entity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityAddressEdit.this, R.layout.activity_address_edit);
        // The wheel dialog reports back through this activity's onOkClick and onCancelClick.
        mDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);
        initBundle();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing "id" key yields an empty string, which keeps the screen in add mode.
            id = bundle.getString("id", "");
            Logger.e("00000---" + id);
            if (!TextUtils.isEmpty(id)) {
                startLoad(1);
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                // GET with request code 0 loads the stored address; the loading indicator started
                // just before is stopped in either response callback.
                httpGetRequest("address/address_add", map, this, 0);
            }
        }
        // This check sits outside the bundle branch, so a toolbar title is set even when the
        // activity starts with no extras.
        if (null != id && id.length() != 0) {
            initToolBar(binding.toolbar, getString(R.string.title_edit_address));
            binding.llDefaultAddress.setVisibility(View.GONE);
        } else {
            initToolBar(binding.toolbar, getString(R.string.add_delivery_address));
            binding.llDefaultAddress.setVisibility(View.VISIBLE);
        }

    }


    private void initClick() {
        binding.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background makes the three fields unfocusable. Tapping a field
                // restores focus through restoreFocus.
                binding.etName.setFocusable(false);
                binding.etPhone.setFocusable(false);
                binding.etAddressDetail.setFocusable(false);
            }
        });
        binding.etProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region is never typed; tapping the field only opens the wheel dialog, whose
                // OK result lands in onOkClick.
                mDialog.show();
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddress();
            }
        });
        binding.etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restoreFocus(binding.etName);
            }
        });
        binding.etPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restoreFocus(binding.etPhone);
            }
        });
        binding.etAddressDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restoreFocus(binding.etAddressDetail);
            }
        });


        binding.tvSelectContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker launches only once READ_CONTACTS is granted; a denial does nothing.
                AndPermission.with(context)
                        .runtime()
                        .permission(Manifest.permission.READ_CONTACTS)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                Intent pickIntent = new Intent(Intent.ACTION_PICK,  Phone.CONTENT_URI);
                                // Request code 0 here matches the check in onActivityResult.
                                startActivityForResult(pickIntent, 0);
                            }
                        }).start();
            }
        });

        binding.imgDeleteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etName.setText("");
            }
        });

        binding.imgDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etPhone.setText("");
            }
        });



        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icons show only while their field holds text, so text set from code,
                // such as a picked contact or the edit-mode load, also reveals them.
                if (s.length() == 0){
                    binding.imgDeleteName.setVisibility(View.GONE);
                }else {
                    binding.imgDeleteName.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0){
                    binding.imgDeletePhone.setVisibility(View.GONE);
                }else {
                    binding.imgDeletePhone.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, meaning any result other than RESULT_OK, leaves the fields unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getContacts(data);
        }
    }

    private void getContacts(Intent data) {
        Uri uri = data.getData();
        if(uri == null) return;
        String name = null;
        String phone = null;
        // Only the first row of the picked phone entry is read; a null name or number leaves the
        // existing field text in place.
        Cursor cursor = getContentResolver().query(uri, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
        if (cursor.moveToNext()) {
            name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
            phone = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
        }
        cursor.close();
        if (null != name) {
            binding.etName.setText(name);
        }
        if (null != phone) {
            binding.etPhone.setText(phone);
        }
    }


    /**
     * 保存地址
     */
    private void submitAddress() {
        startLoad(1);
        Map<String, String> map = new HashMap<>();
        // Both branches send the current id, which is empty when adding.
        if (id.equals("")) {
            map.put("id", "");
        } else {
            map.put("id", id);
        }
        map.put("truename", binding.etName.getText().toString());
        map.put("mobile", binding.etPhone.getText().toString());
        map.put("province_id", proviceid);
        map.put("city_id", cityid);
        map.put("area_id", areaid);
        map.put("address", binding.etAddressDetail.getText().toString());
        // The region ids come from the last wheel choice or from the loaded address, so a region
        // left untouched in edit mode keeps its stored ids.
        map.put("token", UserUtil.getToken(context));
        map.put("project_id", Constant.getProjectId(context));
        // The switch state is sent on every save, even though the switch is shown only when
        // adding.
        map.put("is_default",binding.sw.isChecked() ? "1" : "0");
        // POST with request code 1, which onResponseSucceed handles as the save result.
        httpPostRequest("address/address_add", map, this, 1);
    }

    /**
     * 设置焦点
     *
     * @param edit
     */
    private void restoreFocus(EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        edit.findFocus();
    }

    @Override
    public void onResponseSucceed(String json, int requestCode) {
        stopLoad();
        if (requestCode == 0) {
            entity = JSONObject.parseObject(json, AddressEditNewEntity.class);
            binding.etName.setText(entity.getList().getAddress_detail().getTruename());
            binding.etPhone.setText(entity.getList().getAddress_detail().getMobile());
            binding.etProvince.setText(entity.getList().getAddress_detail().getRegion_detail());
            binding.etAddressDetail.setText(entity.getList().getAddress_detail().getAddress());
            // Storing the loaded ids lets a save made without reopening the wheel dialog resend
            // the existing region.
            proviceid = entity.getList().getAddress_detail().getProvince_id();
            cityid = entity.getList().getAddress_detail().getCity_id();
            areaid = entity.getList().getAddress_detail().getArea_id();
        } else if (requestCode == 1) {
            org.json.JSONObject jsonObject;
            try {
                jsonObject = new org.json.JSONObject(json);
                // "40000" marks success; any other code shows the server hint and keeps the form
                // open.
                if (jsonObject.optString("code").equals("40000")) {
                    // The two events are posted only when the caller's "address" extra is exactly
                    // "address", for example when it is forwarded by ActivityAddress's add row;
                    // otherwise the hint is shown. In both cases the screen then finishes.
                    if(getIntent().getExtras() != null && getIntent().getExtras().getString("address","").equals("address")){
                        // Both events carry the id returned under "list" and a label made of the
                        // name, three spaces and the phone, e.g. "name   phone".
                        // DetermineOrderEvent gets region and detail as separate strings, while
                        // PurchasingGoodsEvent gets them joined with no separator and the id as an
                        // int.
                        EventBus.getDefault().post(new DetermineOrderEvent(jsonObject.optString("list"), "address", 0,
                                binding.etName.getText().toString() + "   " + binding.etPhone.getText().toString(),
                                binding.etProvince.getText().toString().trim(), binding.etAddressDetail.getText().toString().trim()));
                        EventBus.getDefault().post(new PurchasingGoodsEvent("address", Integer.valueOf(jsonObject.optString("list")), 0,
                                binding.etName.getText().toString() + "   " + binding.etPhone.getText().toString(),
                                binding.etProvince.getText().toString().trim() + binding.etAddressDetail.getText().toString().trim()));
                    }else {
                        Toast(jsonObject.optString("hint"));
                    }
                    finish();
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        stopLoad();
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        // A transport failure on either request shows a generic network-failure toast and leaves
        // the form as it was.
        Toast("网络请求失败");
    }


    @Override
    public void onOkClick(Address address) {
        // Builds the visible region text from the three names with single spaces between them,
        // e.g. "P C A", and stores the matching ids for submitAddress.
        binding.etProvince.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getCountryName());
        proviceid = address.getProvinceID();
        cityid = address.getCityID();
        areaid = address.getCountryID();
    }

    @Override
    public void onCancelClick() {
        mDialog.dismiss();
    }
}
