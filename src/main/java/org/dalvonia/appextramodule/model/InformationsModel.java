/*
 * Posts news comments, comment praises, praise cancels and comment deletions through the shared
 * HTTP factory, with this object as the callback for each request. Each call tags its request with
 * a code: 0 for a comment, 1 for a praise, 2 for a cancel and 3 for a delete. onResponseSucceed
 * hands the raw response, that code and the stored position to the refresh listener, if one was
 * given. Failures arrive in onRequestFailure, which does nothing with them.
 */
package org.dalvonia.appextramodule.model;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appextramodule.viewModel.IInformationsRefesh;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;

/**
 * 点赞，评论业务
 */

public class InformationsModel implements HttpCallback {

    /**
     * Stays null with the one-argument constructor, in which case responses are dropped.
     */
    private IInformationsRefesh mRefesh = null;
    /**
     * List position from the latest praise or delete call. sendComment leaves it unchanged, so a
     * comment response reports the previous value, or 0 if there is none.
     */
    private int mPosition;
    private Context mContext;

    public InformationsModel(Context context) {
        mContext = context;
    }

    public InformationsModel(Context context, IInformationsRefesh refesh) {
        mContext = context;
        mRefesh = refesh;
    }

    public void sendComment(String comment, String newsid) {
        Map<String, String> widgetsValue = new HashMap<>();
        widgetsValue.put("news_id", newsid);
        widgetsValue.put("content", comment);
        HttpFactory.createHttpRequest().postRequest("news/comment", widgetsValue, this, 0);
    }

    public void praiseAdd(String newsid, String id, int position) {
        mPosition = position;
        Map<String, String> widgetsValue = new HashMap<>();
        widgetsValue.put("news_id", newsid);
        widgetsValue.put("id", id);
        HttpFactory.createHttpRequest().postRequest("news/comment_praise_write", widgetsValue, this, 1);
    }

    public void praiseDel(String newsid, String id, int position) {
        mPosition = position;
        Map<String, String> widgetsValue = new HashMap<>();
        widgetsValue.put("news_id", newsid);
        widgetsValue.put("id", id);
        HttpFactory.createHttpRequest().postRequest("news/comment_cancel_praise", widgetsValue, this, 2);
    }

    public void commentDel(String id, int position) {
        mPosition = position;
        Map<String, String> widgetsValue = new HashMap<>();
        widgetsValue.put("comment_id", id);
        HttpFactory.createHttpRequest().postRequest("news/comment_del", widgetsValue, this, 3);
    }

    @Override
    public void onResponseSucceed(String response,int requestCode) {
        if (mRefesh != null) {
            mRefesh.onRefeshs(response,requestCode, mPosition);
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int code) {

    }
}
