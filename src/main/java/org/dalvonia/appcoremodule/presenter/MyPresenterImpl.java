/*
 * Relays a view's data requests to a MyModelImpl and passes the model's results straight back to
 * that view. The presenter hands itself to the model as the callback, so onSuccess, onLoginOut and
 * onError each forward their arguments unchanged to the view given in the constructor.
 */
package org.dalvonia.appcoremodule.presenter;

import java.util.Map;

import org.dalvonia.appcoremodule.model.MyModel;
import org.dalvonia.appcoremodule.model.MyModelImpl;
import org.dalvonia.appcoremodule.viewModel.onMyView;

public class MyPresenterImpl implements onMyView,MyPresenter {

    private onMyView mOnMyView;
    private MyModel mMyModel;

    public MyPresenterImpl(onMyView o){
        this.mOnMyView = o;
        this.mMyModel = new MyModelImpl();
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        mOnMyView.onSuccess(requestCode,data);
    }

    @Override
    public void onLoginOut() {
        mOnMyView.onLoginOut();
    }

    @Override
    public void onError() {
        mOnMyView.onError();
    }

    @Override
    public void getMyUrlData(String url, Map<String, String> requestData) {
        mMyModel.getMyUrlData(url,requestData,this);
    }
}
