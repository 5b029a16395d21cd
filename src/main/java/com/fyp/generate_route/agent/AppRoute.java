/*
 * Adds one entry to the caller's map, keying the purchasing-zone activity class by a string
 * constant.
 */
package com.fyp.generate_route.agent;

import com.fyp.routeapi.IRouteLoad;

import java.util.Map;

import org.dalvonia.agent.activity.PurchasingZoneActivity;

public class AppRoute implements IRouteLoad {
    @Override
    public void load(Map<String, Class<?>> router) {
        router.put("PURCHASING_ZONE_ACTIVITY", PurchasingZoneActivity.class);
    }
}
