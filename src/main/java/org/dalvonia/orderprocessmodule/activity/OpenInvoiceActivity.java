/*
 * Shows an order's invoice form, either to view an invoice already issued or to fill in and store
 * a new one. If an order_id extra is present, it requests "invoice/item" (request code 1), fills
 * the fields and makes them read-only. Otherwise it prefills from the data extra, reads the
 * merchant's supported types and wires listeners, and submit posts "invoice/store" (request code
 * 0). mCurrentInvoiceType and the checked title radio button are shared state: setUI, submit and
 * the type dialog all read them. setUI must run again after either one changes so the visible
 * sections match what submit validates.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityOpenInvoiceBinding;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenInvoiceActivity extends BaseActivity implements HttpCallback {
    private ActivityOpenInvoiceBinding mBinding;
    /**
     * Selected invoice type: setUI, submit and the type dialog read 1, 2 and 3 as electric, paper
     * and special. It is set by setSupportType's default, by fillData from the server's type_id,
     * and by the dialog's options.
     */
    private int mCurrentInvoiceType = 1;
    private final String ELECTRIC_TYPE = "电子普通发票";
    private final String PAPER_TYPE = "纸质普通发票";
    private final String SPECIAL_TYPE = "增值税专用发票";
    /**
     * Merchant support flags by position (0 electric, 1 paper, 2 special), where 1 means
     * supported. processInvoiceType disables options whose flag is 0, and every slot stays 0 if
     * the invoice_type JSON cannot be parsed.
     */
    private int[] mSupportType = new int[3];
    /**
     * Created on the first click of the type row and reused after that, so its options are
     * configured by processInvoiceType only once per activity.
     */
    BottomSheetDialog mSelectInvoiceTypeDialog;
    /**
     * Delivery address id sent with special invoices for units; it starts from the address_id
     * extra (null if absent) and is replaced by the address picker's result.
     */
    private String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_open_invoice);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar, "发票信息");
        Bundle bundle = getIntent().getExtras();
        // Without extras neither mode can work, so the screen logs and closes at once.
        if (bundle == null) {
            Log("参数缺失");
            finish();
            return;
        }
        String orderId = bundle.getString("order_id", "");
        // View mode: data arrives later through onResponseSucceed, and initClick is never called
        // here, so no listeners are wired and the locked form cannot be changed.
        if (orderId.length() != 0) {
            getData(orderId);
            setUneditable();
            return;
        }
        // setSupportType runs after fillData, so its first-supported default replaces the type_id
        // just read from data whenever any flag equals 1.
        String data = bundle.getString("data", "");
        if (data.length() != 0) fillData(data);
        addressId = bundle.getString("address_id");
        setSupportType(bundle.getString("invoice_type"));
        mBinding.tvReceivePersonAddress.setText(bundle.getString("address"));
        mBinding.tvReceivePersonName.setText(bundle.getString("name"));
        mBinding.tvReceivePersonPhone.setText(bundle.getString("phone"));
        initClick();
        // setUI runs after initClick has installed the radio listener, so for a special invoice
        // its rbUnit check can trigger one nested setUI call.
        setUI();
    }

    /**
     * Copies each array element's show value into mSupportType by position, then defaults the type
     * to the first supported slot. Example: show values 0, 1, 1 give flags {0,1,1}, and the loop
     * stops at i = 1, so mCurrentInvoiceType becomes 2 (paper). A JSONException is only printed,
     * and flags parsed before the error are kept.
     */
    private void setSupportType(String data) {
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                mSupportType[i] = object.getInt("show");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // default to the first invoice type the merchant supports
        for (int i = 0; i < mSupportType.length; i++) {
            // If no flag equals 1, mCurrentInvoiceType keeps its previous value, initially 1.
            if (mSupportType[i] == 1) {
                mCurrentInvoiceType = i + 1;
                break;
            }
        }
    }

    private void getData(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // Request code 1 sends the reply to the fill-and-refresh branch of onResponseSucceed;
        // unlike submit, no loading indicator is started here.
        httpGetRequest("invoice/item", map, this, 1);
    }

    /**
     * Copies a saved invoice JSON into the form using the same grouping submit uses: mobile and
     * email only for type 1, the tax code only for unit titles, and registration, bank and
     * receiving-address fields only for units with type 3. type_id, title, name and each group's
     * keys are read with getInt/getString, so a missing key throws; filling stops there and the
     * exception is only printed.
     */
    private void fillData(String data) {
        try {
            JSONObject object = new JSONObject(data);
            int type_id = object.getInt("type_id");
            mCurrentInvoiceType = type_id;
            // The label here follows 0, 1, 2, with any other value showing the electric label.
            // setUI runs after fillData on both paths and rewrites this label whenever
            // mCurrentInvoiceType is 1, 2 or 3.
            switch (type_id) {
                case 0:
                    mBinding.tvInvoiceType.setText(ELECTRIC_TYPE);
                    break;
                case 1:
                    mBinding.tvInvoiceType.setText(PAPER_TYPE);
                    break;
                case 2:
                    mBinding.tvInvoiceType.setText(SPECIAL_TYPE);
                    break;
                default:
                    mBinding.tvInvoiceType.setText(ELECTRIC_TYPE);
                    break;
            }
            int title = object.getInt("title");
            // A title other than 1 or 2 leaves the radio group as it was, and no tax code is
            // filled.
            if (title == 1) {
                mBinding.rbPerson.setChecked(true);
            } else if (title == 2) {
                mBinding.rbUnit.setChecked(true);
            }
            mBinding.etPersonOrUnitName.setText(object.getString("name"));
            if (mCurrentInvoiceType == 1) {
                mBinding.etPhone.setText(object.getString("mobile"));
                mBinding.etEmail.setText(object.getString("email"));
            }
            if (title == 2) {
                mBinding.etIdentify.setText(object.getString("code"));
                if (mCurrentInvoiceType == 3) {
                    mBinding.etRegisterAddress.setText(object.getString("registered_address"));
                    mBinding.etRegisterPhone.setText(object.getString("registered_phone"));
                    mBinding.etBank.setText(object.getString("bank"));
                    mBinding.etBankAccount.setText(object.getString("bank_account"));
                    mBinding.tvReceivePersonName.setText(object.getString("address_name"));
                    mBinding.tvReceivePersonPhone.setText(object.getString("address_mobile"));
                    mBinding.tvReceivePersonAddress.setText(object.getString("address_detail"));
                }
            }
            // amount is the one optional key; its row llMoney is made visible only by
            // setUneditable.
            if (object.has("amount")) {
                mBinding.tvMoney.setText(object.getString("amount"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void quest(View view) {
        Bundle bundle = new Bundle();
        // Passes along the url extra this activity was started with; the extras must be non-null
        // here.
        bundle.putString("url", getIntent().getExtras().getString("url"));
        CommonUtil.startActivity(context, ActivityWeb.class, bundle);
    }

    /**
     * Locks view mode: text fields lose focusability so they cannot be typed into, the title
     * radios are disabled, the type-change and submit entries are hidden, and the amount row is
     * shown.
     */
    private void setUneditable() {
        mBinding.etBankAccount.setFocusable(false);
        mBinding.etBank.setFocusable(false);
        mBinding.etRegisterPhone.setFocusable(false);
        mBinding.etIdentify.setFocusable(false);
        mBinding.etEmail.setFocusable(false);
        mBinding.etPhone.setFocusable(false);
        mBinding.etPersonOrUnitName.setFocusable(false);
        mBinding.rbUnit.setEnabled(false);
        mBinding.rbPerson.setEnabled(false);
        mBinding.etRegisterAddress.setFocusable(false);
        mBinding.tvMoreType.setVisibility(View.GONE);
        mBinding.tvSubmit.setVisibility(View.GONE);
        mBinding.llMoney.setVisibility(View.VISIBLE);
    }

    /**
     * Checks fields in order and stops at the first failure with a toast, sending nothing. Which
     * fields are required depends on mCurrentInvoiceType and the checked title, matching the
     * sections setUI shows. For example, a paper invoice for a person needs only a name.
     */
    public void submit(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("type_id", String.valueOf(mCurrentInvoiceType));
        // Any checked id other than rb_person, including no selection, is sent as title 2.
        map.put("title", mBinding.rgType.getCheckedRadioButtonId() == R.id.rb_person ? "1" : "2");
        String name = mBinding.etPersonOrUnitName.getText().toString();
        if (name.length() == 0) {
            Toast("请输入个人或者单位名称");
            return;
        }
        map.put("name", name);
        if (mCurrentInvoiceType == 1) {
            String phone = mBinding.etPhone.getText().toString();
            if (!CommonUtil.isPhone(phone)) {
                Toast("请输入正确的电话");
                return;
            }
            map.put("mobile", phone);
            String email = mBinding.etEmail.getText().toString();
            if (!CommonUtil.isEmail(email)) {
                Toast("请输入正确的邮箱");
                return;
            }
            map.put("email", email);
        }
        // Every unit title needs a tax code; the registration, bank and address fields are added
        // only when the type is also 3.
        if (mBinding.rgType.getCheckedRadioButtonId() == R.id.rb_unit) {
            String identify = mBinding.etIdentify.getText().toString();
            if (identify.length() == 0) {
                Toast("请输入纳税人识别号");
                return;
            }
            map.put("code", identify);
            if (mCurrentInvoiceType == 3) {
                String registerAddress = mBinding.etRegisterAddress.getText().toString();
                if (registerAddress.length() == 0) {
                    Toast("请输入注册地址");
                    return;
                }
                map.put("registered_address", registerAddress);
                String registerPhone = mBinding.etRegisterPhone.getText().toString();
                if (!CommonUtil.isPhone(registerPhone)) {
                    Toast("请输入正确的注册电话");
                    return;
                }
                map.put("registered_phone", registerPhone);
                String bank = mBinding.etBank.getText().toString();
                if (bank.length() == 0) {
                    Toast("请输入开户行");
                    return;
                }
                map.put("bank", bank);
                String bankAccount = mBinding.etBankAccount.getText().toString();
                if (bankAccount.length() == 0) {
                    Toast("请输入银行账户");
                    return;
                }
                map.put("bank_account", bankAccount);
                // The receiving fields come from the launch extras, fillData or the address
                // picker, and addressId may still be null if none was ever supplied.
                map.put("address_name", mBinding.tvReceivePersonName.getText().toString());
                map.put("address_mobile", mBinding.tvReceivePersonPhone.getText().toString());
                map.put("address_detail", mBinding.tvReceivePersonAddress.getText().toString());
                map.put("address_id", addressId);
            }
        }
        // The loading indicator is stopped in onResponseSucceed or onRequestFailure.
        startLoad(0);
        // Request code 0 makes onResponseSucceed close the screen with the stored result on
        // success.
        httpPostRequest("invoice/store", map, this, 0);
    }

    private void initClick() {
        // Switching between person and unit changes the visible tax-code row and the name hint, so
        // the layout is recomputed.
        mBinding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setUI();
            }
        });
        mBinding.llSelectInvoiceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet and its option listeners are built once; later clicks only show it
                // again.
                if (mSelectInvoiceTypeDialog == null) {
                    mSelectInvoiceTypeDialog = new BottomSheetDialog(context);
                    View view = View.inflate(context, R.layout.dialog_select_invoice_type, null);
                    mSelectInvoiceTypeDialog.setContentView(view);
                    mSelectInvoiceTypeDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSelectInvoiceTypeDialog.dismiss();
                            // Choosing an option only updates mCurrentInvoiceType and the option
                            // colors; the form is redrawn for the new type here, when tv_sure is
                            // pressed.
                            setUI();
                        }
                    });
                    processInvoiceType(view);
                }
                mSelectInvoiceTypeDialog.show();
            }
        });
        mBinding.tvMoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries open the same sheet by reusing the row's click handler.
                mBinding.llSelectInvoiceType.performClick();
            }
        });
        mBinding.tvDetailState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a fresh untitled tips dialog on every click; requestFeature must come
                // before setContentView or the window rejects it.
                final Dialog dialog = new Dialog(context);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_simple_tips);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText("依据国税总局开票法规," + getString(R.string.app_name) + "订单开具电子普通发票、纸质普通发票、增值税专用发票,开票內容为明细");
                dialog.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        mBinding.tvPersonIdentifyState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(context);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_simple_tips);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.invoice_person_identify_state);
                dialog.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        mBinding.llSpecialInvoiceAddressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "flag");
                // Request code 0 is the one onActivityResult checks when reading the picked
                // address.
                startActivityForResult(ActivityAddress.class, bundle, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only request code 0 with result code 0 (the value of Activity.RESULT_CANCELED) and
            // non-null data replaces the address id and the three receiving fields.
            if (requestCode == 0 && resultCode == 0) {
                addressId = data.getStringExtra("address_id");
                mBinding.tvReceivePersonAddress.setText(data.getStringExtra("address"));
                mBinding.tvReceivePersonPhone.setText(data.getStringExtra("phone"));
                mBinding.tvReceivePersonName.setText(data.getStringExtra("name"));
            }
        }
    }

    /**
     * Greys out and disables each option whose flag is 0 and appends a suffix to it, then
     * highlights the current type. Each remaining option's click sets mCurrentInvoiceType and
     * resets the others to normal text color. Disabled options receive no clicks.
     */
    private void processInvoiceType(View v) {
        final TextView electric = (TextView) v.findViewById(R.id.tv_electric);
        final TextView paper = (TextView) v.findViewById(R.id.tv_paper);
        final TextView special = (TextView) v.findViewById(R.id.tv_special);

        int disableColor = getResources().getColor(R.color.app_text_color_999999);
        if (mSupportType[0] == 0) {
            electric.append("(商家暂不支持该发票类型)");
            electric.setTextColor(disableColor);
            electric.setEnabled(false);
        }
        if (mSupportType[1] == 0) {
            paper.append("(商家暂不支持该发票类型)");
            paper.setTextColor(disableColor);
            paper.setEnabled(false);
        }
        if (mSupportType[2] == 0) {
            special.append("(商家暂不支持该发票类型)");
            special.setTextColor(disableColor);
            special.setEnabled(false);
        }
        int color = getResources().getColor(R.color.app_home_color);
        if (mCurrentInvoiceType == 1) {
            electric.setTextColor(color);
        } else if (mCurrentInvoiceType == 2) {
            paper.setTextColor(color);
        } else if (mCurrentInvoiceType == 3) {
            special.setTextColor(color);
        }
        electric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentInvoiceType = 1;
                electric.setTextColor(getResources().getColor(R.color.app_home_color));
                // Only supported siblings are reset, so unsupported ones keep the grey applied
                // above.
                if (mSupportType[1] == 1)
                    paper.setTextColor(getResources().getColor(R.color.app_text_color_333333));
                if (mSupportType[2] == 1)
                    special.setTextColor(getResources().getColor(R.color.app_text_color_333333));
            }
        });
        paper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentInvoiceType = 2;
                if (mSupportType[0] == 1)
                    electric.setTextColor(getResources().getColor(R.color.app_text_color_333333));
                paper.setTextColor(getResources().getColor(R.color.app_home_color));
                if (mSupportType[2] == 1)
                    special.setTextColor(getResources().getColor(R.color.app_text_color_333333));
            }
        });
        special.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentInvoiceType = 3;
                if (mSupportType[0] == 1)
                    electric.setTextColor(getResources().getColor(R.color.app_text_color_333333));
                if (mSupportType[1] == 1)
                    paper.setTextColor(getResources().getColor(R.color.app_text_color_333333));
                special.setTextColor(getResources().getColor(R.color.app_home_color));
            }
        });
    }

    /**
     * Rebuilds visibility from the checked title and mCurrentInvoiceType. The person radio is
     * shown and the special sections are hidden first, so switching away from type 3 undoes what
     * that branch changed. A type outside 1 to 3 shows only the title-dependent part.
     */
    private void setUI() {
        int id = mBinding.rgType.getCheckedRadioButtonId();
        if (id == R.id.rb_person) {
            mBinding.llPersonIdentify.setVisibility(View.GONE);
            mBinding.etPersonOrUnitName.setHint("请输入个人姓名");
        } else if (id == R.id.rb_unit) {
            mBinding.llPersonIdentify.setVisibility(View.VISIBLE);
            mBinding.etPersonOrUnitName.setHint("请输入单位名称");
        }
        mBinding.rbPerson.setVisibility(View.VISIBLE);
        mBinding.llSpecialInvoiceInfo.setVisibility(View.GONE);
        mBinding.llSpecialInvoiceAddressInfo.setVisibility(View.GONE);
        if (mCurrentInvoiceType == 1) {
            mBinding.tvInvoiceType.setText(ELECTRIC_TYPE);
            mBinding.tvOpenInvoiceDesc.setText(getResources().getString(R.string.open_electric_invoice_desc));
            mBinding.llPhoneInfo.setVisibility(View.VISIBLE);
            mBinding.llEmailInfo.setVisibility(View.VISIBLE);
        } else if (mCurrentInvoiceType == 2) {
            mBinding.tvInvoiceType.setText(PAPER_TYPE);
            mBinding.tvOpenInvoiceDesc.setText(getResources().getString(R.string.open_pager_invoice_desc));
            mBinding.llPhoneInfo.setVisibility(View.GONE);
            mBinding.llEmailInfo.setVisibility(View.GONE);
        } else if (mCurrentInvoiceType == 3) {
            mBinding.tvInvoiceType.setText(SPECIAL_TYPE);
            mBinding.tvOpenInvoiceDesc.setText(getResources().getString(R.string.open_added_value_tax_invoice_desc));
            // A special invoice is always issued to a unit, so the title is forced and the person
            // option hidden. If the radio listener is installed, this check calls setUI again; the
            // nested call finds rb_unit already checked, so it fires no further change.
            mBinding.rbUnit.setChecked(true);
            mBinding.rbPerson.setVisibility(View.GONE);
            mBinding.llPhoneInfo.setVisibility(View.GONE);
            mBinding.llEmailInfo.setVisibility(View.GONE);
            mBinding.llSpecialInvoiceInfo.setVisibility(View.VISIBLE);
            mBinding.llSpecialInvoiceAddressInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getString("code").equals("40000")) {
                if (requestCode == 0) {
                    Toast("添加成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("data", response);
                    // Hands the raw store response back to the caller under data with result code
                    // 1 before closing.
                    setResult(1, bundle);
                    finish();
                }
                if (requestCode == 1) {
                    // The list object is serialized back to text so fillData can parse it the same
                    // way as the data extra, and setUI then applies the loaded type.
                    fillData(object.getJSONObject("list").toString());
                    setUI();
                }
            } else {
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // A failed store or load only clears the indicator and shows a toast; the form stays as it
        // was.
        stopLoad();
        Toast("网络请求失败");
    }
}
