/*
 * Declares adding and removing a collect for the item at a list position.
 */
package org.dalvonia.appextramodule.model;

import android.content.Context;

/**
 * 收藏业务接口
 */

public interface CollectModel {
    void addCollect(int position, String type, String dataId, Context context);

    void delCollect(int position, String dataId, Context context);
}
