/*
 * Loads one goods item from store/goods/item. It takes the item ids from the launching Activity's
 * Intent extras and passes the page and cache flag, with a LifecycleOwner, to the inherited
 * getData.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.model;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.http.BaseDataModel;

public class GoodsDetailModel extends BaseDataModel {

    public LiveData<NetEntity<GoodsDetailEntity>> getData(Activity activity, LifecycleOwner owner, int page, boolean cache) {
        String[] ids = getGoodsId(activity);
        Map<String, String> map = new HashMap<>();
        map.put("id", ids[0]);
        // ids[1] is "" when the group_id extra is absent, so groupRecordId is sent only when a
        // value was given.
        if (ids[1].length() != 0) {
            map.put("groupRecordId", ids[1]);
        }
        map.put("page", page + "");
        return getData("store/goods/item", map, GoodsDetailEntity.class, owner, cache);
    }

    /**
     * Returns {id, group_id}. Each defaults to "" when missing from the extras, but both stay null
     * when the Intent carries no extras at all.
     */
    public String[] getGoodsId(Activity activity) {
        String[] ids = new String[2];
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return ids;
        } else {
            ids[0] = extras.getString("id", "");
            ids[1] = extras.getString("group_id", "");
        }
        return ids;
    }
}
