/*
 * Backs the my-comment screen: reads the goods and order ids from the launching intent, submits a
 * comment review and abandons a comment. submit and delete each create a fresh LiveData, return it
 * at once and set it later from the HTTP callback, so the caller observes the value it receives.
 * Results are carried as SimpleModelLiveDataMsg with an integer status and a message.
 */
package org.dalvonia.orderprocessmodule.model;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.utilslibrary.entity.SimpleModelLiveDataMsg;
import org.dalvonia.utilslibrary.http.BaseDataModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMyCommentModel extends BaseDataModel {


    /**
     * 初始化的参数
     *
     * @return Map
     */
    public Map<String, String> init(Activity activity) {

        // Requires extras on the launching intent. A missing "goods_id" or "order_id" key still
        // gets into the map, as a null value.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle == null) {
            throw new IllegalArgumentException("请传入商品参数");
        }

        String goodsId = bundle.getString("goods_id");
        String orderId = bundle.getString("order_id");

        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("order_id", orderId);

        return map;
    }


    /**
     * Status values: 0 for empty text, 1 for a "40000" reply, 2 for any other reply code and 3 for
     * a network failure. A reply that fails JSON parsing sets no value.
     */
    public LiveData<SimpleModelLiveDataMsg> submit(String commentId, String mText, List<String> mImg) {

        MutableLiveData<SimpleModelLiveDataMsg> result = new MutableLiveData<>();

        //校验
        if (mText.length() == 0) {
            result.setValue(new SimpleModelLiveDataMsg(0, "请输入内容"));
            return result;
        }

        Map<String, String> paras = new HashMap<>();
        paras.put("comment_id", commentId);
        paras.put("content", mText);
        // The image list is joined into a JSON-style array string, e.g. [a, b] becomes ["a","b"]
        // and an empty list becomes [].
        StringBuilder images = new StringBuilder();
        images.append("[");
        for (int i = 0; i < mImg.size(); i++) {
            images.append("\"" + mImg.get(i) + "\"");
            if (i != mImg.size() - 1) {
                images.append(",");
            }
        }
        images.append("]");

        paras.put("images", images.toString());

        HttpFactory.createHttpRequest().postRequest("store/goods/comment/review", paras, new HttpCallback() {
            @Override
            public void onResponseSucceed(String response, int requestCode) {

                try {
                    JSONObject root = new JSONObject(response);
                    String msg = root.getString("hint");
                    if (root.getString("code").equals("40000")) {
                        result.setValue(new SimpleModelLiveDataMsg(1, msg));
                    } else {
                        result.setValue(new SimpleModelLiveDataMsg(2, msg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRequestFailure(Request request, IOException e, int requestCode) {
                result.setValue(new SimpleModelLiveDataMsg(3, "服务器错误"));
            }
        });

        return result;
    }


    /**
     * Statuses here differ from submit: 0 means success and -1 means any failure. Every path sets
     * exactly one value, falling back to the generic delete-failed message.
     */
    public LiveData<SimpleModelLiveDataMsg> delete(String goodsId, String orderId) {

        MutableLiveData<SimpleModelLiveDataMsg> result = new MutableLiveData<>();

        Map<String, String> paras = new HashMap<>();
        paras.put("goods_id", goodsId);
        paras.put("order_id", orderId);
        HttpFactory.createHttpRequest().postRequest("store/goods/comment/abandon", paras, new HttpCallback() {
            @Override
            public void onResponseSucceed(String s, int requestCode) {

                SimpleModelLiveDataMsg msg;


                try {

                    JSONObject root = new JSONObject(s);
                    String message = root.getString("hint");
                    if (root.getString("code").equals("40000")) {
                        msg = new SimpleModelLiveDataMsg(0, message);
                    } else {
                        msg = new SimpleModelLiveDataMsg(-1, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    msg = new SimpleModelLiveDataMsg(-1, "删除失败");
                }
                result.setValue(msg);


            }

            @Override
            public void onRequestFailure(Request request, IOException e, int requestCode) {
                result.setValue(new SimpleModelLiveDataMsg(-1, "删除失败"));
            }
        });


        return result;

    }

}
