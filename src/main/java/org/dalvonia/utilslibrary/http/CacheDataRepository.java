/*
 * Keeps recent network results in a static in-memory list and serves lookups from it. getData
 * returns an empty LiveData at once and runs a CacheTask on DefaultThreadExecutor, which scans the
 * list under its lock and posts the first match to the main thread. writeCache inserts at the
 * front under the same lock, so a scan sees the newest entry for a key first.
 */
package org.dalvonia.utilslibrary.http;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;

import com.fyp.routeapi.DefaultThreadExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.other.Logger;

/**
 * 数据来自内存缓存
 */
public class CacheDataRepository<T> implements DataRepository<T>{

    /**
     * Shared by every instance and ordered newest first; all reads and writes synchronize on this
     * list.
     */
    private static List<DataModel> sCacheData = new ArrayList<>();
    private static Handler sHandler;

    public CacheDataRepository(){
        // Each construction replaces the static handler; each one is bound to the main looper, so
        // posts always land on the main thread.
        sHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public LiveData<NetEntity<T>> getData(String url, Map<String, String> params, Class<T> clazz) {
        MutableLiveData<NetEntity<T>> data= new MutableLiveData<>();
        // With no match the LiveData is never set, so observers see nothing rather than null.
        DefaultThreadExecutor.getInstance().execute(new CacheTask<T>(data,url,params));
        return data;
    }

    /**
     * At 16 entries, the last (oldest) entry is removed before the insert, so the list never holds more than 16.
     * An entry for the same url and params is not replaced; a newer one is added in front of it.
     */
    public void writeCache(DataModel<NetEntity<T>> model){
        synchronized (sCacheData) {
            if(sCacheData.size() > 15){
                sCacheData.remove(sCacheData.size() - 1);
            }
            sCacheData.add(0,model);
        }
    }

    static class DataModel<T> {
        private String url;
        private Map<String,String> params;
        private NetEntity<T> data;

        public DataModel(String url ,Map<String,String> params ,NetEntity<T> data){
            this.url = url;
            this.params = params;
            this.data = data;
        }

        boolean equal(String url,Map<String,String> params){
            if(!this.url.equals(url)){
                return false;
            }
            // Map.equals compares entries, so two maps holding the same pairs match whatever their
            // order or implementation.
            if(!this.params.equals(params)){
                return false;
            }
            return true;
        }

        public String getUrl(){
            return url;
        }

        public NetEntity<T> getData(){
            return data;
        }
    }

    /**
     * 在缓存中查找匹配的数据，找到后在主线程回传
     */
    private static class CacheTask<T> implements Runnable{

        private MutableLiveData<NetEntity<T>> data;
        private String url;
        private Map<String,String> params;

        public CacheTask(MutableLiveData<NetEntity<T>> data,String url,Map<String,String> params){
            this.data = data;
            this.url = url;
            this.params = params;
        }

        @Override
        public void run() {
           synchronized (sCacheData) {
           for (DataModel d:sCacheData){
               if(d.equal(url,params)){
                    // setValue must run on the main thread, hence the post; the break stops at the
                    // newest match.
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.e("找到了缓存");
                            data.setValue(d.data);
                        }
                    });
                    break;
               }
           }
           }
        }
    }
}
