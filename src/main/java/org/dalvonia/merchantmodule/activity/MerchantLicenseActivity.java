/*
 * Shows a company's business licence: initView sizes the licence image from the background
 * drawable, requestData fetches the licence by the company id in the intent extras, and setData
 * fills the texts, the image and a watermark over the image. initView runs before the request, so
 * the image already has its size when addWaterMark copies it.
 */
package org.dalvonia.merchantmodule.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.utils.WaterMarkView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantLicenseActivity extends BaseActivity implements HttpCallback {

    private TextView tvTitle, tvSubTitle;
    private ImageView bg, license;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_business_license);
        initView();
        requestData();
    }

    /**
     * Without extras the activity closes instead of sending the request; the id is read from the
     * "id" extra.
     */
    private void requestData() {
        startLoad(0);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        String company_id = bundle.getString("id");
        Map<String, String> map = new HashMap<>();
        map.put("company_id", company_id);
        httpGetRequest("companys/businessLicense", map, this, 0);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        Toast("网络请求失败");
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        // A JSON error is only printed, so any fields not yet set keep their layout values.
        try {
            setData(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the licence image's width, height and top margin into the watermark view's params,
     * which are changed in place, so the watermark covers the image; the text is doubled, e.g.
     * "AB" becomes "AB  AB".
     */
    private void addWaterMark(String watermark) {
        WaterMarkView waterMarkView = (WaterMarkView) findViewById(R.id.watermark);
        FrameLayout.LayoutParams licenseLayoutParams = (FrameLayout.LayoutParams) license.getLayoutParams();
        FrameLayout.LayoutParams watermarkLayoutParams = (FrameLayout.LayoutParams) waterMarkView.getLayoutParams();
        watermarkLayoutParams.width = licenseLayoutParams.width;
        watermarkLayoutParams.height = licenseLayoutParams.height;
        watermarkLayoutParams.topMargin = licenseLayoutParams.topMargin;
        waterMarkView.setContent(watermark + "  " + watermark);
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        bg = (ImageView) findViewById(R.id.bg);
        license = (ImageView) findViewById(R.id.img_license);

        Drawable drawable = bg.getDrawable();

        // The licence takes fixed fractions of the background drawable's intrinsic size: a
        // 1060x1670 drawable gives width 900 (1060*450/530), height 1300 (1670*650/835) and top
        // margin 270 (1670*135/835), with fractions truncated.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) license.getLayoutParams();
        layoutParams.width =(int) (drawable.getIntrinsicWidth() * 450f / 530f);
        layoutParams.height = (int) (drawable.getIntrinsicHeight() * 650f / 835f);
        layoutParams.topMargin = (int) (drawable.getIntrinsicHeight() * 135f / 835f);
        license.requestLayout();
    }

    private void setData(String data) throws JSONException {
        initToolBar((Toolbar) findViewById(R.id.toolbar), "商家营业执照");
        // getString throws JSONException on a missing key, which stops the remaining steps; the
        // toolbar is already set by then.
        JSONObject jobj = new JSONObject(data).getJSONObject("list");
        tvTitle.setText(jobj.getString("title"));
        tvSubTitle.setText(jobj.getString("content"));
        ImageLoader.getInstance().displayImage(license, jobj.getString("businessLicense"));
        addWaterMark(jobj.getString("watermark"));
    }
}
