/*
 * Sends a collect record to the collect/write endpoint and, on success, reports the requested type
 * to the ICollects listener passed in at construction.
 */
package org.dalvonia.appextramodule.collect;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;

public class Collects implements HttpCallback {

    private ICollects mICollects;
    private int mType;

    public Collects(ICollects iCollects) {
        this.mICollects=iCollects;
    }

    public void collect(Context context, String title, String categoryId, String dataId, int type){
        // Stored for onResponseSucceed. A later call made before the first response arrives
        // overwrites it, so that response reports the later type.
        mType=type;
        Map<String,String> map=new HashMap<>();
        // A null title leaves the key out of the map entirely.
        if(title!=null){
            map.put("title",title);
        }
        map.put("type",type+"");
        map.put("category_id",categoryId);
        map.put("data_id",dataId);
        HttpFactory.createHttpRequest().postRequest("collect/write",map,this,0);
    }


    @Override
    public void onResponseSucceed(String data, int requestCode) {
        mICollects.Collect(mType);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }
}
