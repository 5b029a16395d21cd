/*
 * Contract for fetching a URL with parameters and reporting the result to an onMyView callback.
 */
package org.dalvonia.appcoremodule.model;

import java.util.Map;

import org.dalvonia.appcoremodule.viewModel.onMyView;

public interface MyModel {


    void getMyUrlData(String url, Map<String, String> params, onMyView onBaseView);

}
