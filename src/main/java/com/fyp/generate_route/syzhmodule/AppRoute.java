/*
 * Registers two activity classes, home and login, in the caller's map under string keys.
 */
package com.fyp.generate_route.syzhmodule;

import com.fyp.routeapi.IRouteLoad;
import com.evneren.syzh.HomeActivity;
import com.evneren.syzh.LoginActivity;

import java.util.Map;

/**
 * Classes here come from com.evneren.syzh, not the org.dalvonia packages.
 */
public class AppRoute implements IRouteLoad {
    @Override
    public void load(Map<String, Class<?>> router) {
        // Whichever loader puts a shared key last decides its class.
        router.put("ACTIVITY_HOME", HomeActivity.class);
        router.put("LOGIN_ACTIVITY", LoginActivity.class);
    }
}
