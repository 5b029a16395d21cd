/*
 * Sends a GET through the HttpFactory client and routes on the reply's JSON code field. 40000
 * passes the raw body to onSuccess; 70000 posts a RefreshDataEvent with "gotohome" on the default
 * EventBus; 40004, or any other or missing code, calls onLoginOut.
 */
package org.dalvonia.appcoremodule.model;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.appcoremodule.viewModel.onMyView;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class MyModelImpl implements MyModel {
    @Override
    public void getMyUrlData(String url, Map<String, String> params, final onMyView onBaseView) {

        // Request id 7 comes back unchanged as the requestId given to onSuccess.
        HttpFactory.createHttpRequest().getRequest(url, params, new HttpCallback() {
            @Override
            public void onResponseSucceed(String result, int requestId) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optString("code").equals("40000")) {
                        onBaseView.onSuccess(requestId, result);
                    } else if (object.optString("code").equals("40004")) {
                        onBaseView.onLoginOut();
                    } else if (object.optString("code").equals("70000")) {
                        EventBus.getDefault().post(new RefreshDataEvent("gotohome"));
                    } else {
                        onBaseView.onLoginOut();
                    }
                } catch (JSONException e) {
                    // When the body is not JSON, only the stack trace is printed and the callback
                    // receives no call.
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int requestId) {
                // Transport failures reach the callback only as onError, without the request or
                // exception.
                onBaseView.onError();
            }
        }, 7);

    }
}
