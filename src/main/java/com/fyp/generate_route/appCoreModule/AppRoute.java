/*
 * Registers the core module's activity classes, including the welcome, main home and login-select
 * screens, under string keys in the map supplied by the caller.
 */
package com.fyp.generate_route.appCoreModule;

import com.fyp.routeapi.IRouteLoad;

import java.util.Map;

public class AppRoute implements IRouteLoad {
    @Override
    public void load(Map<String, Class<?>> router) {
        router.put("ACTIVITY_MAIN_HOME", org.dalvonia.appcoremodule.activity.ActivityMainHome.class);
        router.put("ACTIVITY_MY_MESSAGE", org.dalvonia.appcoremodule.activity.ActivityMyMessage.class);
        router.put("ACTIVITY_WELCOME", org.dalvonia.appcoremodule.activity.ActivityWelcome.class);
        router.put("COMM_PRODUCT_SEARCH_ACTIVITY", org.dalvonia.appcoremodule.activity.CommProductSearchActivity.class);
        router.put("LOGIN_SELECT_ACTIVITY", org.dalvonia.appcoremodule.activity.LoginSelectActivity.class);
        // The key and the class name differ here, so callers must use this exact key string.
        router.put("ACTIVITY_TEST", org.dalvonia.appcoremodule.activity.Test3Activity.class);
    }
}
