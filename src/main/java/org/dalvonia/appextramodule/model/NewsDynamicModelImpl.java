/*
 * Runs praise, comment and collect actions for a dynamic item by posting form fields to server
 * paths, and reports the results back to a DynamicView. Each action first stores the item
 * position, and for deletes the comment id, in fields. It then posts with a request code from 1 to
 * 6, which onResponseSucceed uses to pick the view refresh to call. These fields hold the values
 * of the most recent call when a response arrives. The view must also be an Android Context,
 * because it is cast to one for toasts and preferences.
 */
package org.dalvonia.appextramodule.model;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appextramodule.entity.CommentRebackEntity;
import org.dalvonia.appextramodule.viewModel.DynamicView;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 来自互媒体的动态操作
 */

public class NewsDynamicModelImpl implements PraiseModel,CommentModel,CollectModel,HttpCallback {

    /**
     * Relative request path, overwritten by every action before it posts.
     */
    private String url;
    private DynamicView mView;
    private int currentDynamicPos;
    private String commentid = "";//当页的评论id
    /**
     * code and hint keep the values from the last response that parsed as JSON.
     */
    private String code = "";   //相应状态码
    private String hint = "";   //相应提示语
    public NewsDynamicModelImpl(DynamicView view){
        this.mView = view;
    }


    /**
     * Type 1 targets a news comment and sends news_id along with id. Any other type targets a
     * circle item and sends only id. Request code 1 makes the view receive "true".
     */
    @Override
    public void addPraise(int type, int currentDynamicPos, String id, String newsid, Context context) {
        this.currentDynamicPos = currentDynamicPos;
        if(type == 1){
            url = "news/comment_praise_write";
        }else{
            url = "circle/praise_add";
        }
        Map<String, String> widgetsValue = new HashMap<>();
        if(type == 1) {
            widgetsValue.put("news_id", newsid);
        }
        widgetsValue.put("id", id);
        HttpFactory.createHttpRequest().postRequest(url, widgetsValue, this, 1);

    }



    /**
     * Mirrors addPraise but uses the cancel paths; request code 2 makes the view receive "false".
     */
    @Override
    public void cancelPraise(int type, int currentDynamicPos, String id, String newsid, Context context) {
        this.currentDynamicPos = currentDynamicPos;
        if(type == 1){
            url = "news/comment_cancel_praise";
        }else{
            url = "circle/praise_del";
        }
        Map<String, String> widgetsValue = new HashMap<>();
        if(type == 1) {
            widgetsValue.put("news_id", newsid);
        }
        widgetsValue.put("id", id);
        HttpFactory.createHttpRequest().postRequest(url, widgetsValue, this, 2);
    }


    @Override
    public void addComment(int currentDynamicPos, String circleId, String id, String content, Context context) {
        this.currentDynamicPos = currentDynamicPos;
        url = "circle/comment";
        Map<String, String> widgetsValue = new HashMap<>();
        widgetsValue.put("circle_id", circleId);
        widgetsValue.put("content", content);
        // An empty parent id is sent as "0"; a null id throws NullPointerException here.
        if(id.equals("")){
            widgetsValue.put("id", "0");
        }else{
            widgetsValue.put("id", id);
        }
        HttpFactory.createHttpRequest().postRequest(url, widgetsValue, this, 3);
    }

    @Override
    public void delComment(int currentDynamicPos, String commentid, Context context) {
        this.currentDynamicPos = currentDynamicPos;
        // Kept so the delete response, request code 4, can tell the view which comment to remove.
        this.commentid = commentid;
        url = "circle/del_comment";
        Map<String, String> widgetsValue = new HashMap<>();
        widgetsValue.put("id", commentid);
        HttpFactory.createHttpRequest().postRequest(url, widgetsValue, this, 4);
    }

    @Override
    public void addCollect(int currentDynamicPos, String type, String dataId, Context context) {
        this.currentDynamicPos = currentDynamicPos;
        url = "collect/write";
        Map<String, String> widgetsValue = new HashMap<>();
        // The type argument is not read. The value 1 here and 2 in delCollect tell the same
        // collect/write path whether to add or remove.
        widgetsValue.put("type", "1");
        widgetsValue.put("category_id", "5");
        widgetsValue.put("data_id", dataId);
        HttpFactory.createHttpRequest().postRequest(url, widgetsValue, this, 5);
    }

    @Override
    public void delCollect(int currentDynamicPos, String dataId, Context context) {
        this.currentDynamicPos = currentDynamicPos;
        url = "collect/write";
        Map<String, String> widgetsValue = new HashMap<>();
        widgetsValue.put("type", "2");
        widgetsValue.put("category_id", "5");
        widgetsValue.put("data_id", dataId);
        HttpFactory.createHttpRequest().postRequest(url, widgetsValue, this, 6);
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        JSONObject jsonObject = null;
        // A body that is not JSON leaves jsonObject null, and the method then returns without a
        // view refresh or a toast.
        try {
            jsonObject = new JSONObject(response);
            code = jsonObject.optString("code");
            hint = jsonObject.optString("hint");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }
        // Only code 40000 leads to a view refresh. Any other code, including a missing one, shows
        // the server hint as a short toast.
        if (jsonObject.optString("code").equals("40000")) {
            if(requestCode == 1){
                mView.refreshPraiseData(currentDynamicPos,code,hint,"true");
            }else if(requestCode == 2){
                mView.refreshPraiseData(currentDynamicPos,code,hint,"false");
            }else if(requestCode == 3){
                // After a successful add, the response is parsed again with fastjson into
                // CommentRebackEntity and its list goes to the view. The stored "draftStr"
                // preference is then cleared.
                CommentRebackEntity commentRebackEntity = com.alibaba.fastjson.JSONObject.parseObject(response, CommentRebackEntity.class);
                mView.refreshCommentData(currentDynamicPos,code,hint,"add",null,commentRebackEntity.getList());
                LSharePreference.getInstance((Context) mView).setString("draftStr","");
            }else if(requestCode == 4){
                mView.refreshCommentData(currentDynamicPos, code, hint,"del",commentid,null);
            }else if(requestCode == 5){
                mView.refreshCollectData(currentDynamicPos, code, hint,"true");
            }else if(requestCode == 6){
                mView.refreshCollectData(currentDynamicPos, code, hint,"false");
            }
        }else{
            Toast.makeText((Context) mView, hint, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }
}
