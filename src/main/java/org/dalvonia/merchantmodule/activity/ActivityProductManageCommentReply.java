/*
 * Collects a reply to the comment whose id arrives in the intent and POSTs it to
 * goods_comment_reply. The server's hint is shown either way. Only code "40000" finishes the
 * activity, which returns to the detail screen, and that screen refetches in onResume. Network
 * failures leave the screen open with the text intact.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageCommentReplyBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProductManageCommentReply extends BaseActivity implements HttpCallback {
    private ActivityProductManageCommentReplyBinding binding = null;
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityProductManageCommentReply.this, R.layout.activity_product_manage_comment_reply);
        id = getIntent().getStringExtra("id");
        initToolBar(binding.toolbar, getString(R.string.tips_my_comment));
        initClick();
    }

    private void initClick() {
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected; text made of spaces is sent.
                if (binding.et.getText().toString().equals("")) {
                    Toast(getString(R.string.tips_input_my_comment));
                    return;
                }
                // The log line shows the comment id and the reply text.
                Log(id + "-----" + binding.et.getText().toString());
                submit();
            }
        });
    }

    private void submit() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("id", id);
        mParam.put("content", binding.et.getText().toString());
        httpPostRequest("merchants_goods/goods_comment_reply", mParam, this, 0);
    }

    /**
     * A network failure produces no message and no state change; the user can press the button
     * again.
     */
    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        try {
            JSONObject object = new JSONObject(response);
            // A missing code or hint makes getString throw JSONException, which is caught below,
            // so the screen stays open without a toast.
            if (object.getString("code").equals("40000")) {
                Toast(object.getString("hint"));
                // finish runs only on the success code, which ends this screen after the hint is
                // toasted.
                finish();
            } else {
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
