// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (no registry serves it): an item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
