/*
 * Builds a full-width bottom picker with up to three linked wheels over a JSON region tree read
 * from a raw resource, where each node has an id, a name and a child list. A change on the
 * province wheel reloads the city wheel, and any change reloads the county wheel from the current
 * city. Ok dismisses and passes an Address built from the visible wheels; cancel dismisses and
 * calls onCancelClick.
 */
package org.dalvonia.utilslibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.InputStream;
import java.util.Scanner;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.viewlibrary.wheelview.WheelView;
import org.dalvonia.viewlibrary.wheelview.adapter.ArrayWheelAdapter;
import org.dalvonia.viewlibrary.wheelview.dialog.DialogStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.LoadStyle;
import org.dalvonia.viewlibrary.wheelview.dialog.callback.OnWheelClickListener;
import org.dalvonia.viewlibrary.wheelview.dialog.entity.Address;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市区三级联动选择框（底部弹出），地区数据在 res/raw/regions.json；
 * LoadStyle 决定显示到省、市还是区
 */
public class MyWheelDialog implements WheelView.OnWheelChangedListener {

    private Context mContext;
    private Dialog mDialog;
    private WheelView mProvince;
    private WheelView mCity;
    private WheelView mCountry;
    /**
     * The top-level province array, or an empty array if the resource does not parse.
     */
    private JSONArray mData;

    public MyWheelDialog(Context context, DialogStyle dialogStyle, LoadStyle loadStyle, final OnWheelClickListener listener) {
        mContext = context;
        mDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View view = View.inflate(context, R.layout.dialog_wheel, null);
        mDialog.setContentView(view);
        mProvince = (WheelView) view.findViewById(R.id.wheel_province);
        mCity = (WheelView) view.findViewById(R.id.wheel_city);
        mCountry = (WheelView) view.findViewById(R.id.wheel_country);
        // The city wheel is hidden only for PROVINCE and the county wheel is shown only for ALL,
        // so any other style shows two wheels.
        mCity.setVisibility(loadStyle == LoadStyle.PROVINCE ? View.GONE : View.VISIBLE);
        mCountry.setVisibility(loadStyle == LoadStyle.ALL ? View.VISIBLE : View.GONE);
        try {
            InputStream in = context.getResources().openRawResource(R.raw.regions);
            Scanner scanner = new Scanner(in, "UTF-8");
            try {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole file as one string.
                mData = new JSONArray(scanner.useDelimiter("\\A").next());
            } finally {
                scanner.close();
            }
        } catch (JSONException e) {
            mData = new JSONArray();
        }
        mProvince.setViewAdapter(new ArrayWheelAdapter<>(context, names(mData)));
        mProvince.addChangingListener(this);
        mCity.addChangingListener(this);
        // Fills the city and county wheels for the initial province selection, since no change
        // event has fired yet.
        onChanged(mProvince, 0, 0);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onCancelClick();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onOkClick(getAddress());
            }
        });
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Bottom gravity plus screen width makes the dialog a bottom sheet; the animation comes
        // from Dialog_animstyle.
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

    /**
     * 省变化时刷新市，市变化时刷新区
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only province changes rebuild the cities, but the county wheel is rebuilt on every
        // change. For example, moving the province to index 2 sets the cities from mData[2].list,
        // then the counties from that list's entry at the city wheel's current item.
        if (wheel == mProvince) {
            mCity.setViewAdapter(new ArrayWheelAdapter<>(mContext, names(cities())));
        }
        mCountry.setViewAdapter(new ArrayWheelAdapter<>(mContext, names(countries())));
    }

    /**
     * The children of the current province; an index past the end of the data gives an empty
     * array.
     */
    private JSONArray cities() {
        JSONObject province = mData.optJSONObject(mProvince.getCurrentItem());
        return province == null ? new JSONArray() : province.optJSONArray("list");
    }

    /**
     * The same lookup one level down, going through cities(), so it always follows the current
     * province.
     */
    private JSONArray countries() {
        JSONObject city = cities().optJSONObject(mCity.getCurrentItem());
        return city == null ? new JSONArray() : city.optJSONArray("list");
    }

    /**
     * Collects each element's name field in order, giving "" for a missing name.
     */
    private static String[] names(JSONArray array) {
        String[] names = new String[array.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = array.optJSONObject(i).optString("name");
        }
        return names;
    }

    /**
     * Reads only the visible wheels, so a PROVINCE-style pick carries just the province id and
     * name, and the missing levels are left unset on the Address.
     */
    private Address getAddress() {
        Address address = new Address();
        JSONObject province = mData.optJSONObject(mProvince.getCurrentItem());
        JSONObject city = mCity.getVisibility() == View.VISIBLE ? cities().optJSONObject(mCity.getCurrentItem()) : null;
        JSONObject country = mCountry.getVisibility() == View.VISIBLE ? countries().optJSONObject(mCountry.getCurrentItem()) : null;
        if (province != null) {
            address.setProvinceID(province.optString("id"));
            address.setProvinceName(province.optString("name"));
        }
        if (city != null) {
            address.setCityID(city.optString("id"));
            address.setCityName(city.optString("name"));
        }
        if (country != null) {
            address.setCountryID(country.optString("id"));
            address.setCountryName(country.optString("name"));
        }
        return address;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
