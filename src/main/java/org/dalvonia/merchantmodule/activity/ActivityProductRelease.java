package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityReleaseBinding;
import org.dalvonia.merchantmodule.event.RefreshProductManageEvent;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布商品: shows the product as the add screen filled it in, with the shop's name and logo, and
 * releases it through merchants_goods/publish_goods.
 */
public class ActivityProductRelease extends BaseActivity implements HttpCallback {
    private ActivityReleaseBinding mBinding = null;
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_release);
        initToolBar(mBinding.toolbar, getString(R.string.title_product_release));
        mBundle = getIntent().getExtras();
        initView();
        mBinding.btnRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                release();
            }
        });
    }

    private void initView() {
        mBinding.tvTitle.setText(mBundle.getString("title"));
        mBinding.tvFtitle.setText(mBundle.getString("ftitle"));
        mBinding.tvPrice.setText("¥" + mBundle.getString("price").replace(",", " - "));
        mBinding.tvNum.setText(mBundle.getString("num"));
        mBinding.tvCompanyName.setText(mBundle.getString("Company_name"));
        mBinding.tvBusiness.setText(mBundle.getString("Business"));
        LoadImage(mBinding.imgLogo, mBundle.getString("Company_logo"));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvImage.setLayoutManager(manager);
        mBinding.rvImage.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_release_image, mBundle.getStringArrayList("carousel")) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.imageview_item), item);
            }
        });
    }

    /**
     * The carousel goes as one comma-separated string, the image-text content as summary and the
     * chosen categories as the ids the category screen returned.
     */
    private void release() {
        List<String> carousel = mBundle.getStringArrayList("carousel");
        String pic = "";
        for (int i = 0; i < carousel.size(); i++) {
            pic += (i == 0 ? "" : ",") + carousel.get(i);
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", mBundle.getString("id"));
        map.put("title", mBundle.getString("title"));
        map.put("short_title", mBundle.getString("ftitle"));
        map.put("price", mBundle.getString("price"));
        map.put("num", mBundle.getString("num"));
        map.put("pic_url", pic);
        map.put("summary", mBundle.getString("mimgtv"));
        map.put("category", mBundle.getString("classid"));
        startLoad(1);
        httpPostRequest("merchants_goods/publish_goods", map, this, 0);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(result);
            Toast(object.optString("hint"));
            if (object.optString("code").equals("40000")) {
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_REFRESH"));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
    }
}
