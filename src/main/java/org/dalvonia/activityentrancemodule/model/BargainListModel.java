/*
 * Fetches the bargain list by passing the "power/cut/index" path, with no parameters, to the base
 * model and returning the result as LiveData.
 */
package org.dalvonia.activityentrancemodule.model;

import android.arch.lifecycle.LiveData;

import org.dalvonia.activityentrancemodule.entity.BargainListEntity;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.http.BaseDataModel;

public class BargainListModel extends BaseDataModel {
    public LiveData<NetEntity<BargainListEntity>> getData() {
        return super.getData("power/cut/index", null, BargainListEntity.class);
    }
}
