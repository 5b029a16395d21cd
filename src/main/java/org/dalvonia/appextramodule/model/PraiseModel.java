/*
 * Declares adding and cancelling a praise, where type 1 selects the news comment variant.
 */
package org.dalvonia.appextramodule.model;

import android.content.Context;

/**
 *点赞操作业务
 */

public interface PraiseModel {
    void addPraise(int type,int item,String id,String newsid,Context context); //type 1:互媒体点赞
    void cancelPraise(int type,int item,String id,String newsid,Context context);
}
