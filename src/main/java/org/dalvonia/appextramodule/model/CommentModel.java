/*
 * Declares adding and deleting a comment, each tied to an item's list position.
 */
package org.dalvonia.appextramodule.model;

import android.content.Context;

/**
 * 评论业务接口
 */

public interface CommentModel {
    void addComment(int position, String circleId, String id,String content, Context context);

    void delComment(int position, String commentid, Context context);
}
