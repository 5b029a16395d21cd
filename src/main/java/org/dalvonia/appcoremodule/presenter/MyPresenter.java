/*
 * Lets a view request data from a URL with string parameters.
 */
package org.dalvonia.appcoremodule.presenter;

import java.util.Map;

public interface MyPresenter {
    void getMyUrlData(String url, Map<String, String> params);
}
