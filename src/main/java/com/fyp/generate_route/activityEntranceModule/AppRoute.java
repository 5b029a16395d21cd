/*
 * Adds this module's activities and one adapter class to the caller's map under string keys,
 * without clearing or reading existing entries.
 */
package com.fyp.generate_route.activityEntranceModule;

import com.fyp.routeapi.IRouteLoad;

import java.util.Map;

public class AppRoute implements IRouteLoad {
    @Override
    public void load(Map<String, Class<?>> router) {
        router.put("ACTIVITY_DISCOUNT_COUPON", org.dalvonia.activityentrancemodule.activity.ActivityDiscountCoupon.class);
        // Lookup goes by the key string, which need not match the class name: this key maps to
        // ActivityMyCouponNew.
        router.put("ACTIVITY_MY_COUPON", org.dalvonia.activityentrancemodule.activity.ActivityMyCouponNew.class);
        router.put("ACTIVITY_MY_SCORE", org.dalvonia.activityentrancemodule.activity.ActivityMyScore.class);
        router.put("GROUP_DETAIL_ACTIVITY", org.dalvonia.activityentrancemodule.activity.GroupDetailActivity.class);
        router.put("SECKILL_PRODUCT_LIST_ACTIVITY", org.dalvonia.activityentrancemodule.activity.SeckillProductListActivity.class);
        router.put("SPELL_GROUP_LIST_ACTIVITY", org.dalvonia.activityentrancemodule.activity.SpellGroupListActivity.class);
        // Keys are matched exactly, so this mixed-case key must be looked up as written.
        router.put("GroupHeadListAdapter", org.dalvonia.activityentrancemodule.adapter.GroupHeadListAdapter.class);
    }
}
