/*
 * Shows one product comment and its replies to the merchant, for the comment id passed in the
 * launching intent. Each onResume issues a GET to goods_comment_detail. A response with code
 * "40000" is parsed by fastjson into entity, and message 1 is then posted to the handler. The
 * handler fills the header views from the comment and builds a fresh reply adapter. The reply
 * button opens ActivityProductManageCommentReply with the same id, so the refetch on return shows
 * any new reply.
 */
package org.dalvonia.merchantmodule.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ManageCommentDetailAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageCommentDetailBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageCommentShowBinding;
import org.dalvonia.merchantmodule.entity.ProductManageCommentDetailEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProductManageCommentDetail extends BaseActivity implements HttpCallback {

    private ManageCommentDetailAdapter adapter;
    private Dialog dialog_tips;
    private View dialog_tips_view;
    private ActivityProductManageCommentDetailBinding binding = null;
    /**
     * Starts empty and is replaced on each successful response; the handler always reads whichever
     * instance is current.
     */
    private ProductManageCommentDetailEntity entity = new ProductManageCommentDetailEntity();
    private DialogProductManageCommentShowBinding dialogBinding = null;
    /**
     * getStringExtra returns null when the extra is absent, so id can be null and is then sent
     * as-is in the request parameters.
     */
    private String id = "";
    /**
     * A no-argument Handler binds to the looper of the creating thread, the main thread for an
     * activity field. Only what == 1 is acted on; other messages are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ProductManageCommentDetailEntity.ListBean.CommentListBean comment_list = entity.getList().getComment_list();
                // Visibility follows the reported reply_num rather than the length of reply_list:
                // a count of 0 hides the reply section, and any other value shows it.
                if (entity.getList().getReply_num() == 0) {
                    binding.linReply.setVisibility(View.GONE);
                } else {
                    binding.linReply.setVisibility(View.VISIBLE);
                }
                LoadImage(binding.icon, comment_list.getHeadimgurl());
                binding.ratingbar.setRating(Float.valueOf(comment_list.getStar()));
                binding.time.setText(comment_list.getSku_info());
                binding.name.setText(comment_list.getNickname());
                binding.comment.setText(comment_list.getContent());
                // A new adapter is built on every message 1, so a refetch replaces the shown
                // replies instead of appending to them.
                adapter = new ManageCommentDetailAdapter(context,entity.getList().getReply_list());
                binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
                binding.recyclerview.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityProductManageCommentDetail.this, R.layout.activity_product_manage_comment_detail);
        id = getIntent().getStringExtra("id");
        initToolBar(binding.toolbar, getString(R.string.tips_comment_reply));
        // The dialog view is inflated without a parent, bound, and then used as the AlertDialog
        // content, so dialogBinding and dialog_tips refer to the same view.
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_comment_show, null);
        dialogBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);
        binding.recyclerview.setNestedScrollingEnabled(false);
        initClick();
    }

    private void initClick() {
        binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply screen reads this value back with getStringExtra("id"), so the key
                // must match on both sides.
                Bundle mBundle = new Bundle();
                mBundle.putString("id", id);
                startActivity(ActivityProductManageCommentReply.class, mBundle);
                // setOnClickListener replaces any earlier listener, so repeated clicks leave a
                // single confirm handler that only dismisses the dialog.
                dialogBinding.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_tips.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means returning from the reply screen refetches the
        // comment. The loading state started here ends in onResponseSucceed or onRequestFailure.
        startLoad(1);
        initData();
    }

    private void initData() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("id", id);
        // Request code 0 is ignored by both callbacks, which assume this is the only request in
        // flight.
        httpGetRequest("merchants_goods/goods_comment_detail", mParam, this, 0);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // On a network failure only the loading state ends, and the views keep whatever the last
        // success showed.
        stopLoad();
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            // Any other code shows the server's hint. getString throws JSONException when code or
            // hint is missing; that exception is caught below and leaves the screen unchanged.
            if (object.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(response, ProductManageCommentDetailEntity.class);
                // View updates are handed to the handler, so they run on the main looper whatever
                // thread delivers this callback.
                handler.sendEmptyMessage(1);
            } else {
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
