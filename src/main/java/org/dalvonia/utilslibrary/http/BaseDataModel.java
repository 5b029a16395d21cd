/*
 * ViewModel that gives pages LiveData results for a URL and parameter map. The plain overload
 * reads from the network repository; the caching overload returns the cache repository's LiveData
 * and feeds each network result into it and back into the cache.
 */
package org.dalvonia.utilslibrary.http;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import java.util.Map;

import org.dalvonia.utilslibrary.base.NetEntity;

/**
 * 数据模型基类，用于数据源处理，一般情况从网络即可，但是可扩展
 * 其它情况，如存在文件和内存缓存等，则需要进一步处理
 */
public class BaseDataModel extends ViewModel{

    public <T> LiveData<NetEntity<T>> getData(String url, Map<String, String> params , Class<T> clazz) {
        // Each call builds a fresh NetDataRepository, so no state is kept between requests.
        return new NetDataRepository<T>().getData(url, params, clazz);
    }

    /**
     * saveCache为true时先返回缓存数据，网络数据返回后更新结果并写入缓存
     */
    public <T> LiveData<NetEntity<T>> getData(String url, Map<String, String> params , Class<T> clazz,LifecycleOwner lifecycleOwner,boolean saveCache) {
        if(saveCache){
            CacheDataRepository cacheRepository = new CacheDataRepository<>();
            // The cast holds because CacheDataRepository.getData returns a MutableLiveData; it
            // starts empty and gets a value only on a cache hit.
            MutableLiveData<NetEntity<T>> mutableLiveData= (MutableLiveData<NetEntity<T>>) cacheRepository.getData(url,params,clazz);
            getData(url, params, clazz).observe(lifecycleOwner, new Observer<NetEntity<T>>() {
                @Override
                public void onChanged(@Nullable NetEntity<T> data) {
                    mutableLiveData.setValue(data);
                    cacheRepository.writeCache(new CacheDataRepository.DataModel<>(url,params,data));
                }
            });
            return mutableLiveData;
        }
        return getData(url, params, clazz);
    }
}
