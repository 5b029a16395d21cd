/*
 * Loads a company's detail page from "companys/detail", marks or unmarks it as a favourite, and
 * shares it. getData reads the company id from the launching activity's extras and stores it, so
 * it must run before collect, cancelCollected or getCompanyId, which all use that stored id. The
 * two favourite calls post to "collect/write" with category "3" and type "1" to add or "2" to
 * remove. Each returns a new LiveData that is set to true only when the response code is "40000".
 */
package org.dalvonia.merchantmodule.model;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.entity.CompanyHomeEntity;
import org.dalvonia.merchantmodule.utils.CompanyShareCard;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.BaseDataModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyHomeModel extends BaseDataModel {

    /**
     * Set by getData; null until then, and sent as "data_id" by both favourite calls.
     */
    private String mCompanyId;

    public LiveData<NetEntity<CompanyHomeEntity>> getData(Activity activity) {
        Bundle bundle = activity.getIntent().getExtras();
        // Missing extras are treated as a caller error and thrown rather than defaulted.
        if (bundle == null) {
            throw new IllegalArgumentException("missing id");
        }

        mCompanyId = bundle.getString("id", "");
        // finish only ends the activity; the method goes on to build and return the request below.
        if (mCompanyId.length() == 0) {
            activity.finish();
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", mCompanyId);

        // The request and its result LiveData come from the inherited getData, given the path,
        // params and entity class.
        return getData("companys/detail", params, CompanyHomeEntity.class);
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public LiveData<Boolean> collect() {
        // A fresh LiveData per call, so observers must use the returned instance; it is set to
        // false on a parse error or a network failure.
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("category_id", "3");
        params.put("data_id", mCompanyId);
        HttpFactory.createHttpRequest().postRequest("collect/write", params, new HttpCallback() {
            @Override
            public void onResponseSucceed(String response, int requestCode) {
                try {
                    JSONObject object = new JSONObject(response);
                    result.setValue(object.getString("code").equals("40000"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    result.setValue(false);
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int requestCode) {
                result.setValue(false);
            }
        });
        return result;
    }

    public LiveData<Boolean> cancelCollected() {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // Same request as collect apart from type "2", which removes the favourite.
        params.put("type", "2");
        params.put("data_id", mCompanyId);
        params.put("category_id", "3");

        HttpFactory.createHttpRequest().postRequest("collect/write", params, new HttpCallback() {
            @Override
            public void onResponseSucceed(String response, int requestCode) {
                try {
                    JSONObject object = new JSONObject(response);
                    result.setValue(object.getString("code").equals("40000"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    result.setValue(false);
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int requestCode) {
                result.setValue(false);
            }
        });
        return result;
    }

    public void share(Context context, CompanyHomeEntity entity) {
        ShareMediator mediator = new ShareMediator(context);
        BaseShareParam param = new BaseShareParam();
        // Title, description, image and link all come from the entity's shareInfo, so the entity
        // must already be loaded.
        param.shareTitle = entity.getList().getShareInfo().getShareTitle();
        param.shareContent = entity.getList().getShareInfo().getShareDesc();
        param.img = entity.getList().getShareInfo().getShareImg();
        param.shareUrl = entity.getList().getShareInfo().getShareUrl();

        // With fewer than two top_list entries a plain link share goes to the just_wx platform
        // choice; with two or more, a CompanyShareCard built from the entity is offered on all
        // platforms. Example: one entry gives the link share.
        if (entity.getList().getTop_list().size() < 2) {
            mediator.share(param, new LinkShare(context, param), ShareMediator.Platform.just_wx);
        } else {
            mediator.share(param, new CompanyShareCard(context, entity), ShareMediator.Platform.all);
        }
    }
}
