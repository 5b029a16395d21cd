/*
 * Registers the merchant module's activity classes, such as company home, order management and
 * shop management, in the caller's map under string keys.
 */
package com.fyp.generate_route.merchantModule;

import com.fyp.routeapi.IRouteLoad;

import java.util.Map;

public class AppRoute implements IRouteLoad {
    @Override
    public void load(Map<String, Class<?>> router) {
        router.put("ACTIVITY_COMPANY_HOME", org.dalvonia.merchantmodule.activity.ActivityCompanyHome.class);
        // The key says MANAGER while the class is ActivityOrderManageDetail; lookup depends only
        // on the key.
        router.put("ACTIVITY_ORDER_MANAGER_DETAIL", org.dalvonia.merchantmodule.activity.ActivityOrderManageDetail.class);
        router.put("ACTIVITY_ORDER_MANAGER", org.dalvonia.merchantmodule.activity.ActivityOrderManager.class);
        router.put("ACTIVITY_SHOP_MANAGEMENT", org.dalvonia.merchantmodule.activity.ActivityShopManagement.class);
        router.put("COMPANY_APPLY_ACTIVITY", org.dalvonia.merchantmodule.activity.CompanyApplyActivity.class);
    }
}
