/*
 * Posts product actions (sale status, delete, grouping, stock) to the server and passes successful
 * results back to the list view. Each action method stores the caller's type and row position in
 * fields, builds a form map and posts it with this object as the HttpCallback, with type as the
 * request type. onResponseSucceed toasts the server's hint and, on a success code, asks the view
 * to refresh using the response's request type and the stored position. Every call overwrites
 * type, position and url, so the position read is that of the latest action.
 */
package org.dalvonia.merchantmodule.model;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.Presenter.ProductManagePresenter;
import org.dalvonia.merchantmodule.viewmodule.ProductManageView;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductManageModel implements HttpCallback {

    private Context context;

    private ProductManageView mView;

    /**
     * Request type of the latest action; the same value is given to postRequest as its request
     * type.
     */
    private int type;

    /**
     * Row of the item acted on most recently; onResponseSucceed reads it for whichever response
     * arrives.
     */
    private int position;

    private ProductManagePresenter mPresenter;

    private String url = "";

    public ProductManageModel(Context context, ProductManagePresenter presenter, ProductManageView mView) {
        this.mView = mView;
        this.context = context;
        this.mPresenter = presenter;
    }

    /**
     * Posts to goods_off with type "1"; downSale and moveStoreHouse use the same endpoint with
     * type "2".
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

    public void delete(int type, int position, String id) {
        this.type = type;
        this.position = position;
        url = "companys/goods_del";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpFactory.createHttpRequest().postRequest(url, map, this, this.type);
    }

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
     * Sends exactly the same request as downSale: goods_off with type "2".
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

    /**
     * num is sent as given, with no parsing or range check here.
     */
    public void addStock(int type, int position, String id, String num) {
        this.type = type;
        this.position = position;
        url = "merchants_goods/goods_add_stock";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("num", num);
        HttpFactory.createHttpRequest().postRequest(url, map, this, this.type);
    }

    /**
     * 刷新列表页数据
     */
    public void refreshAdapter(boolean isEdit) {
        // Passes isEdit straight to the view; no request is sent and no stored field changes.
        mView.refreshAdapter(isEdit);
    }

    @Override
    public void onResponseSucceed(String data, int requestType) {
        try {
            JSONObject obj = new JSONObject(data);
            // Only a code string equal to "40000" leads to refreshData; any other code only shows
            // the hint. A missing code or hint key throws JSONException, which is caught and
            // printed, so neither the toast nor the refresh happens.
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
