/*
 * Callback contract for a view: show images from a URL list at a position, and refresh praise,
 * comment or collect data for the item at a list position, each refresh carrying code and hint
 * strings.
 */
package org.dalvonia.appextramodule.viewModel;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import org.dalvonia.appextramodule.entity.FriendCicleItemEntity;

public interface DynamicView {
     void showPhoto(@NonNull ArrayList<String> imageUrls, int position, Context context);

     void refreshPraiseData(int position,String code,String hint ,String state);

     void refreshCommentData(int position,String code,String hint,String action,String commentid, FriendCicleItemEntity.CommentBean comment);

     void refreshCollectData(int position,String code,String hint,String collect);
}
