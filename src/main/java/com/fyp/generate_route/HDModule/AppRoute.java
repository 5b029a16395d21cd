/*
 * Fills a caller-supplied map from string keys to activity and fragment classes, letting other
 * code look up a class by key instead of referring to it directly.
 */
package com.fyp.generate_route.HDModule;

import com.fyp.routeapi.IRouteLoad;

import java.util.Map;

public class AppRoute implements IRouteLoad {
    @Override
    public void load(Map<String, Class<?>> router) {
        // Map.put overwrites a repeated key, so a later loader reusing one of these keys wins.
        router.put("ACTIVITY_MINE_COMMISSION", org.dalvonia.hdmodule.activity.ActivityMineCommission.class);
        router.put("ACTIVITY_MY_WITHDRAW_LOGS", org.dalvonia.hdmodule.activity.ActivityMyWithdrawalsLogs.class);
        router.put("FANS_MANAGER_ACTIVITY", org.dalvonia.hdmodule.activity.FansManagerActivity.class);
        router.put("SHOP_KEEPER_MANAGER_ACTIVITY", org.dalvonia.hdmodule.activity.ShopKeeperManagerActivity.class);
        router.put("HOME_STORE_NO_FRAGMENT", org.dalvonia.hdmodule.fragment.HomeStoreNoFragment.class);
        router.put("SHOP_HOME_FRAGMENT", org.dalvonia.hdmodule.fragment.ShopHomeFragment.class);
    }
}
