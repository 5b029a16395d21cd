package org.dalvonia.orderprocessmodule.utils.goodsDetail.sku;

/**
 * One spec tag: its row (parentId), its position in that row (id), its text and the row title.
 */
public class Item {
    private int parentId;
    private int id;
    private String text;
    private String title;

    public Item(int parentId, int id, String text, String title) {
        this.parentId = parentId;
        this.id = id;
        this.text = text;
        this.title = title;
    }

    public int getParentId() {
        return parentId;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
