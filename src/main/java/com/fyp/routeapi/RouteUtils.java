/*
 * Fills one map from route keys to classes by loading an AppRoute class for each listed module
 * through reflection and letting it add its entries. Lookups run init lazily while the map is
 * empty. getTargetInstance builds an object through the public constructor matching the given
 * parameter types.
 */
package com.fyp.routeapi;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up screens, fragments and adapters by route key in the tables that com.fyp.generate_route
 * holds, one AppRoute per module.
 */
public class RouteUtils {
    private static final String TAG = "RouteUtils";
    private static final String[] MODULES = {"appCoreModule", "appExtraModule", "activityEntranceModule",
            "agent", "HDModule", "merchantModule", "orderProcessModule", "syzhmodule"};
    private static RouteUtils instance;
    private final Map<String, Class<?>> router = new HashMap<>();
    private boolean debug;

    private RouteUtils() {
    }

    /**
     * The context is not used; every caller shares one instance and one route map.
     */
    public static synchronized RouteUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RouteUtils();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public synchronized void init() {
        for (String module : MODULES) {
            try {
                // A module whose table class is absent is skipped; only debug mode logs it.
                IRouteLoad load = (IRouteLoad) Class.forName("com.fyp.generate_route." + module + ".AppRoute").newInstance();
                load.load(router);
            } catch (ClassNotFoundException e) {
                if (debug) Log.d(TAG, "no route table for " + module);
            } catch (Exception e) {
                Log.e(TAG, "route table " + module, e);
            }
        }
        if (debug) Log.d(TAG, "routes: " + router.keySet());
    }

    public synchronized Class<?> getTargetClass(String key) {
        // If no table adds any entry, init runs again on every lookup.
        if (router.isEmpty()) {
            init();
        }
        Class<?> clz = router.get(key);
        if (clz == null && debug) Log.d(TAG, "no route for " + key);
        return clz;
    }

    public Object getTargetInstance(String key, Object[] args, Class<?>[] types) {
        Class<?> clz = getTargetClass(key);
        if (clz == null) {
            return null;
        }
        try {
            // args must match types in order; any failure, including a throwing constructor, is
            // logged and gives null.
            return clz.getConstructor(types).newInstance(args);
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + key, e);
            return null;
        }
    }
}
