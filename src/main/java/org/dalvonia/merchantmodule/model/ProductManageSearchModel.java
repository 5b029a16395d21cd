/*
 * Posts goods actions as form requests and, when the reply carries the success code, tells its
 * view which row to refresh. Each action records the request type and row position in fields
 * before posting with this object as the callback, and the response handler reads the position
 * back. Only the latest action's row is remembered. Endpoints and request bodies match
 * ProductManageModel one for one; only the view type differs.
 */
package org.dalvonia.merchantmodule.model;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.Presenter.ProductManageSearchPresenter;
import org.dalvonia.merchantmodule.viewmodule.ProductManageSearchView;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductManageSearchModel implements HttpCallback {

    private Context context;

    private ProductManageSearchView mView;

    /**
     * Request type of the latest action, also sent along as postRequest's request type.
     */
    private int type;

    private String id = "";

    private ProductManageSearchPresenter mPresenter;

    /**
     * Set by each action and read in onResponseSucceed to pick the row to refresh.
     */
    private int position;

    private String url = "";

    public ProductManageSearchModel(Context context, ProductManageSearchPresenter presenter, ProductManageSearchView mView) {
        this.mView = mView;
        this.mPresenter = presenter;
        this.context = context;
    }

    /**
     * The "1" in the body is what separates this call from downSale, which uses the same goods_off
     * url.
     */
    public void upSale(int type, int position, String id) {
        this.type = type;
        this.position = position;
        url = "merchants_goods/goods_off";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");
        HttpFactory.createHttpRequest().postRequest(url, map, this, this.type);
    }

    public void downSale(int type, int position, String id) {
        this.type = type;
        this.position = position;
        url = "merchants_goods/goods_off";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        HttpFactory.createHttpRequest().postRequest(url, map, this, this.type);
    }

    /**
     * Delete uses a different url prefix (companys) from the other actions and sends only the id.
     */
    public void delete(int type, int position, String id) {
        this.type = type;
        this.position = position;
        url = "companys/goods_del";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpFactory.createHttpRequest().postRequest(url, map, this, this.type);
    }

    /**
     * group_id is forwarded unchecked alongside the goods id.
     */
    public void addGroup(int type, int position, String id, String group_id) {
        this.type = type;
        this.position = position;
        url = "merchants_goods/goods_group";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("group_id", group_id);
        HttpFactory.createHttpRequest().postRequest(url, map, this, this.type);
    }

    /**
     * Identical request to downSale; only the method name differs.
     */
    public void moveStoreHouse(int type, int position, String id) {
        this.type = type;
        this.position = position;
        url = "merchants_goods/goods_off";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        HttpFactory.createHttpRequest().postRequest(url, map, this, this.type);
    }

    public void addStock(int type, int position, String id, String num) {
        this.type = type;
        this.position = position;
        url = "merchants_goods/goods_add_stock";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("num", num);
        HttpFactory.createHttpRequest().postRequest(url, map, this, this.type);
    }

    @Override
    public void onResponseSucceed(String data, int requestType) {
        try {
            JSONObject obj = new JSONObject(data);
            // The hint is toasted for any code that parses, but refreshData runs only when code
            // equals "40000". A JSONException from unparsable data or a missing key is caught and
            // printed, leaving the view untouched.
            if (obj.getString("code").equals("40000")) {
                CommonUtil.Toast(context, obj.getString("hint"));
                mView.refreshData(requestType, position);
            } else {
                CommonUtil.Toast(context, obj.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestType) {

    }
}
