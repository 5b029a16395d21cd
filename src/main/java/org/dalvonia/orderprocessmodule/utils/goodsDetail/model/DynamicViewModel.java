/*
 * Sends goods-detail requests and hands each result back as a LiveData that the caller observes.
 * It covers a collect write, a coupon list, a coupon claim and a shelf switch. Each POST method
 * creates an empty MutableLiveData and returns it at once. It sets the value later inside the
 * HttpCallback, once the JSON body is parsed. A JSONException or a failed request leaves the
 * LiveData without any value, so observers receive nothing. getCouponData instead passes its
 * parameter map to the inherited getData, which builds and returns the LiveData itself.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailCouponEntity;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.entity.SimpleModelLiveDataMsg;
import org.dalvonia.utilslibrary.http.BaseDataModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.HApi;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicViewModel extends BaseDataModel {
    /**
     * Posts to collect/write with category_id fixed at "2". The null test on title picks both the
     * type ("1" when title is non-null, "2" when null) and, later, the hint. HashMap accepts the
     * null title as a value.
     */
    public LiveData<SimpleModelLiveDataMsg> collect(String title, String id) {
        MutableLiveData<SimpleModelLiveDataMsg> data = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("category_id", "2");
        params.put("data_id", id);
        params.put("type", title != null ? "1" : "2");
        HttpFactory.createHttpRequest().postRequest("collect/write", params, new HttpCallback() {
            @Override
            public void onResponseSucceed(String response, int responseCode) {
                JSONObject obj;
                SimpleModelLiveDataMsg entity = new SimpleModelLiveDataMsg();
                try {
                    obj = new JSONObject(response);
                    // getString throws JSONException when "code" is absent; the catch then leaves
                    // data unset. With code "40000", the hint is "40006" for a non-null title or
                    // "40005" for a null one, and msg is 0. Any other code gives hint "failed" and
                    // msg 1.
                    if (obj.getString("code").equals("40000")) {
                        if (title != null) {
                            entity.setHint("40006");
                        } else {
                            entity.setHint("40005");
                        }
                        entity.setMsg(0);
                    } else {
                        entity.setHint("failed");
                        entity.setMsg(1);
                    }
                    data.setValue(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int responseCode) {

            }
        });
        // This is returned before the request completes, so callers must observe it rather than
        // read its value directly.
        return data;
    }

    /**
     * 获取该商品对应的优惠券
     */
    public LiveData<NetEntity<GoodsDetailCouponEntity>> getCouponData(String goodsId) {
        // Always asks for page "1" only; no later pages are requested here.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("page", "1");
        return super.getData(HApi.GET_STORE_GOODS_COUPON, map, GoodsDetailCouponEntity.class);
    }

    /**
     * The result array is [coupon_status, detail]. Status "52000" puts the success image's
     * resource id, as a string, in slot 1. "52001" puts the response's list.content text there,
     * and "52002" puts the gone image's resource id. Any other status leaves slot 1 null. Callers
     * therefore have to read slot 0 to know whether slot 1 is a resource id or text.
     */
    public LiveData<String[]> getCoupon(String couponId) {
        MutableLiveData<String[]> data = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", couponId);
        HttpFactory.createHttpRequest().postRequest(HApi.POST_STORE_GOODS_RECEIVE, map, new HttpCallback() {
            @Override
            public void onResponseSucceed(String response, int responseCode) {
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    // getJSONObject throws if "list" is missing, so nothing is posted. optString
                    // returns "" for a missing coupon_status, which matches no case.
                    JSONObject list = obj.getJSONObject("list");
                    String status = list.optString("coupon_status");
                    // what starts at -1, which matches no case in the second switch; slot 1 then
                    // stays null.
                    int what = -1;
                    String[] info = new String[2];
                    info[0] = status;
                    switch (status) {
                        case "52000":
                            what = 0;
                            break;
                        case "52001":
                            what = 1;
                            break;
                        case "52002":
                            what = 2;
                            break;
                    }
                    switch (what) {
                        case 0:
                            info[1] = String.valueOf(R.mipmap.ic_product_coupon_get_success);
                            break;
                        case 1:
                            info[1] = list.optString("content");
                            break;
                        case 2:
                            info[1] = String.valueOf(R.mipmap.ic_product_coupon_get_gone);
                            break;
                    }
                    data.setValue(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int responseCode) {

            }
        });
        return data;
    }

    /**
     * status must be non-null because equals is called on it. "41002" selects shelf_goods and any
     * other value selects lower_goods. With code "40000", msg becomes 41001 after shelf_goods or
     * 41002 after lower_goods; any other code gives -1.
     */
    public LiveData<SimpleModelLiveDataMsg> shelve(String productId, String status) {
        MutableLiveData<SimpleModelLiveDataMsg> data = new MutableLiveData<>();
        String url = status.equals("41002") ? "store/goods/shelf_goods" : "store/goods/lower_goods";
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", productId);
        HttpFactory.createHttpRequest().postRequest(url, map, new HttpCallback() {
            @Override
            public void onResponseSucceed(String response, int responseCode) {
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    SimpleModelLiveDataMsg entity = new SimpleModelLiveDataMsg();
                    if (obj.getString("code").equals("40000")) {
                        if (status.equals("41002")) {
                            entity.setMsg(41001);
                        } else {
                            entity.setMsg(41002);
                        }
                    } else {
                        entity.setMsg(-1);
                    }
                    // hint is read in both branches. If it is missing, getString throws and the
                    // whole result is dropped, including a successful one.
                    entity.setHint(obj.getString("hint"));
                    data.setValue(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int responseCode) {

            }
        });
        return data;
    }
}
