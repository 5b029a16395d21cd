/*
 * Wraps one comment in the same code and hint envelope, reusing FriendCicleItemEntity.CommentBean
 * as the type of list.
 */
package org.dalvonia.appextramodule.entity;

/**
 * The reply to a new comment: the comment as saved, under "list".
 */
public class CommentRebackEntity {

    private String code;
    private String hint;
    /**
     * A single comment object, not a list. CommentBean declares no fields of its own.
     */
    private FriendCicleItemEntity.CommentBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public FriendCicleItemEntity.CommentBean getList() {
        return list;
    }

    public void setList(FriendCicleItemEntity.CommentBean list) {
        this.list = list;
    }
}
