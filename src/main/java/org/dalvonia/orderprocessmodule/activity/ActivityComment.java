/*
 * Screen for posting a review of one ordered item: three star ratings, a comment with a
 * 300-character counter, a photo grid built with a limit of four, and an anonymity checkbox.
 * Order, company, goods and sku ids, plus the goods image, come from intent extras and are sent
 * with the form. Photos picked through the inherited image selection arrive in onGetImageSuccess
 * and are appended to the list that feeds the grid. Submitting needs confirmation in a dialog and
 * a non-empty comment. A success response opens EvaluateSuccessActivity with the launching extras
 * and closes this screen.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RatingBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityCommentBinding;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.image.UploadImageAdapter;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表评论
 */
public class ActivityComment extends MultiImageSelectActivity implements HttpCallback, GetImageSuccessCallback, RatingBar.OnRatingBarChangeListener {

    private ActivityCommentBinding binding = null;
    private String orderId = "";
    private String companyid = "";
    private String goods_id = "";
    /**
     * Uploaded image URLs, appended by onGetImageSuccess and sent on submit; the same list is
     * handed to the grid adapter.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Photo limit handed to UploadImageAdapter.
     */
    private int mMaxNum = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityComment.this, R.layout.activity_comment);
        initToolBar(binding.toolbar, getString(R.string.title_publish_comment));
        initView();
        initClick();
    }

    private void initView() {
        orderId = getIntent().getStringExtra("id");
        companyid = getIntent().getStringExtra("companyid");
        goods_id = getIntent().getStringExtra("goods_id");
        // The grid has four columns.
        binding.rvView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        UploadImageAdapter imageAdapter = new UploadImageAdapter(data, mMaxNum);
        binding.rvView.setAdapter(imageAdapter);
        ImageLoader.getInstance().displayImage(binding.goodsImg, getIntent().getStringExtra("goods_img"));
        binding.ratingDesc.setOnRatingBarChangeListener(this);
        binding.ratingLogistics.setOnRatingBarChangeListener(this);
        binding.ratingServiceAttitude.setOnRatingBarChangeListener(this);

        binding.ckHideName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    binding.tvHideNameDesc.setText("您的评价将以匿名的形式展现");
                }else {
                    binding.tvHideNameDesc.setText("您的评价能帮助其他小伙伴哟");
                }
            }
        });

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Only exact whole-star values 1 to 5 get a label; any other value, such as 0 or 2.5, sets
        // the label to empty text.
        String ratingDescText = "";
        if (rating == 1.0f) {
            ratingDescText = "非常差";
        } else if (rating == 2.0f) {
            ratingDescText = "差";
        } else if (rating == 3.0f) {
            ratingDescText = "一般";
        } else if (rating == 4.0f) {
            ratingDescText = "好";
        } else if (rating == 5.0f) {
            ratingDescText = "非常好";
        }
        // One listener serves all three bars, so the view id decides which label receives the
        // text.
        int id = ratingBar.getId();
        if (id == R.id.rating_desc) {
            binding.tvRatingDesc.setText(ratingDescText);
        }
        if (id == R.id.rating_logistics) {
            binding.tvRatingLogisticsDesc.setText(ratingDescText);
        }
        if (id == R.id.rating_service_attitude) {
            binding.tvRatingServiceDesc.setText(ratingDescText);
        }
    }

    /**
     * 点击事件
     */
    private void initClick() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool dialogTool = new DialogTool(context);
                dialogTool.dialogShow("是否确认发布?", "取消", "确定");
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        // The comment is checked only after the user confirms; an empty comment
                        // shows a toast and sends nothing.
                        if(binding.et.getText().toString().length() > 0){
                            submit();
                        }else {
                            Toast("评价不能为空");
                        }

                    }

                    @Override
                    public void onDialogCancelClick() {
                    }
                });
            }
        });

        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 300, e.g. "42/300"; reaching 300 only
                // shows a toast, and this watcher does not trim the text.
                binding.tvCurNum.setText(String.format("%d/%d", s.length(), 300));
                if(s.length() >= 300){
                    Toast("最多输入300字哦");
                }
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        startLoad(1);
        Map<String, String> map = new HashMap<>();
        if (data.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Each URL is wrapped in double quotes so that List.toString yields a JSON-style
                // array, e.g. ["a.jpg", "b.jpg"]; with no images, an empty string is sent instead.
                list.add("\"" + data.get(i) + "\"");
            }
            map.put("img", list.toString());
            Logger.e(list.toString());
        } else {
            map.put("img", "");
        }
        // The int cast truncates ratings to whole numbers, e.g. 3.5 becomes "3".
        map.put("star", String.valueOf((int) binding.ratingDesc.getRating()));
        map.put("logistics_star", String.valueOf((int) binding.ratingLogistics.getRating()));
        map.put("serve_star", String.valueOf((int) binding.ratingServiceAttitude.getRating()));
        map.put("anonymous", binding.ckHideName.isChecked() ? "1" : "0");
        map.put("company_id", companyid);
        map.put("order_id", orderId);
        map.put("goods_id", goods_id);
        map.put("comment", binding.et.getText().toString());
        // Unlike the other ids, sku_id falls back to an empty string when the extra is absent.
        map.put("sku_id", getIntent().getExtras().getString("sku_id",""));
        // Request code 0; the response handler does not branch on it.
        httpPostRequest("new/order/comment", map, this, 0);
    }

    @Override
    public void onResponseSucceed(String json, int requestCode) {
        stopLoad();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            // The server hint is shown for every parsed response, whether it succeeded or not.
            Toast(jsonObject.getString("hint"));
            if (jsonObject.getString("code").equals("40000")) {
                Bundle bundle = getIntent().getExtras();
                if (null == bundle) {
                    bundle = new Bundle();
                }
                bundle.putString("comment", binding.et.getText().toString());
                // The share option is flagged only for a description rating above 3, which means 4
                // or 5 for whole stars.
                bundle.putBoolean("isShowShare", binding.ratingDesc.getRating() > 3.0f);
                CommonUtil.startActivity(context, EvaluateSuccessActivity.class, bundle);
                finish();
                // is_multi is read from the launching extras; when it is true, the canonical class
                // name of WaitEvaluationListActivity is posted as a plain String event after
                // finish() has been requested.
                if(bundle.getBoolean("is_multi",false)){
                    EventBus.getDefault().post(WaitEvaluationListActivity.class.getCanonicalName());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // A failed request only hides the loading indicator, so the form stays filled for another
        // try.
        stopLoad();
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info) {
        // New URLs are appended after earlier picks, then the grid is redrawn.
        for (int i = 0; i < info.size(); i++) {
            data.add(info.get(i).getUrl());
        }
        binding.rvView.getAdapter().notifyDataSetChanged();
    }
}
