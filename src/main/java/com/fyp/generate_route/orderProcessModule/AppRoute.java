/*
 * Adds the order-process module's classes to the caller's map: activities, an adapter, an entity
 * type and the shopping-cart fragment. The map's value type is Class<?>, so any class, not only
 * screens, can be registered.
 */
package com.fyp.generate_route.orderProcessModule;

import com.fyp.routeapi.IRouteLoad;

import java.util.Map;

public class AppRoute implements IRouteLoad {
    @Override
    public void load(Map<String, Class<?>> router) {
        router.put("ACTIVITY_ADDRESS", org.dalvonia.orderprocessmodule.activity.ActivityAddress.class);
        router.put("ACTIVITY_ADDRESS_EDIT", org.dalvonia.orderprocessmodule.activity.ActivityAddressEdit.class);
        router.put("ACTIVITY_LOGISTICS", org.dalvonia.orderprocessmodule.activity.ActivityLogistics.class);
        router.put("ACTIVITY_ORDER", org.dalvonia.orderprocessmodule.activity.ActivityOrder.class);
        router.put("ACTIVITY_ORDER_DETAILS", org.dalvonia.orderprocessmodule.activity.ActivityOrderDetails.class);
        router.put("ACTIVITY_PRODUCT_DETAIL", org.dalvonia.orderprocessmodule.activity.ActivityProductDetail.class);
        router.put("AFTER_THE_DETAILS_ACTIVITY", org.dalvonia.orderprocessmodule.activity.AfterTheDetailsActivity.class);
        router.put("GroupDataAdapter", org.dalvonia.orderprocessmodule.adapter.GroupDataAdapter.class);
        // A nested class is referenced through its enclosing chain; the key joins the outermost
        // and innermost names with an underscore.
        router.put("GoodsDetailEntity_RecordBean", org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity.ListBean.GroupBean.RecordBean.class);
        // Fragments share the same map and key space as activities.
        router.put("FRAGMENT_SHOPPING_CART", org.dalvonia.orderprocessmodule.fragment.FragmentShoppingCart.class);
    }
}
