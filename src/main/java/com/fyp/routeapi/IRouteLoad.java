/*
 * Contract for loaders that write key-to-class entries into a supplied map.
 */
package com.fyp.routeapi;

import java.util.Map;

public interface IRouteLoad {

    void load(Map<String, Class<?>> router);
}
