/*
 * Source of a result for a URL and parameter map, delivered as LiveData wrapping NetEntity.
 */
package org.dalvonia.utilslibrary.http;

import android.arch.lifecycle.LiveData;

import java.util.Map;

import org.dalvonia.utilslibrary.base.NetEntity;

public interface DataRepository<T>{

    LiveData<NetEntity<T>> getData(String url, Map<String, String> params,Class<T> clazz);

}
