package org.dalvonia.appextramodule.entity;

/**
 * An item of the friend circle; CommentBean is one comment on it.
 */
public class FriendCicleItemEntity {

    public static class CommentBean {
    }
}
