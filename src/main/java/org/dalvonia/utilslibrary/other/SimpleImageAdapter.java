/*
 * Binds a list of image source strings to rows built from the simple_image_item layout, and hands
 * each string to the shared ImageLoader for display. Margins, a column count and an image height
 * are held in fields that the constructor and setters fill in. The row's structure, a FrameLayout
 * root with the image as its first child, is assumed by convert.
 */
package org.dalvonia.utilslibrary.other;

import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.UtilsLibraryApplication;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class SimpleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Default margins are converted from 12dp and 8dp to pixels once, when the adapter is created,
     * using the application context.
     */
    private int edgeMargin = CommonUtil.dip2px(UtilsLibraryApplication.getContext(), 12);
    private int itemMargin = CommonUtil.dip2px(UtilsLibraryApplication.getContext(), 8);
    private int numColumn;  //每行最多的图片数量
    private int imageHeight;

    public SimpleImageAdapter(@Nullable List<String> data, int numColumn) {
        super(R.layout.simple_image_item, data);
        this.numColumn = numColumn;
    }

    /**
     * 设置图片间距
     *
     * @param edgeMargin 距离左右两边的距离
     * @param itemMargin 图片之间的间距
     */
    public void setImageMargin(int edgeMargin, int itemMargin) {
        this.edgeMargin = edgeMargin;
        this.itemMargin = itemMargin;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The cast and getChildAt(0) require the layout root to be a FrameLayout whose first child
        // is an ImageView; if the layout is reordered, binding fails with a cast error.
        FrameLayout itemView = (FrameLayout) helper.itemView;
        ImageView ivIcon = (ImageView) itemView.getChildAt(0);
        ImageLoader.getInstance().displayImage(ivIcon, item);
    }

}
