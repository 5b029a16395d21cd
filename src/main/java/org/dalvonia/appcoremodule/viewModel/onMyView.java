/*
 * Declares the callbacks a view gets: success with an int type and a string, error, or logout.
 */
package org.dalvonia.appcoremodule.viewModel;

public interface onMyView {
    void onSuccess(int type, String objects);
    void onError();//错误
    void onLoginOut();
}
