/*
 * Shows the images attached to one feedback entry, identified by the two positions passed at
 * construction. Tapping the delete icon posts an AddImageEvent on the default EventBus and
 * animates the row out. Tapping an image opens PreviewImageActivity over the whole list, starting
 * at that image.
 */
package org.dalvonia.appextramodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.event.AddImageEvent;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 *  展示反馈图片的适配器
 */

public class FeedBackImageAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private String mType;
    private Context mContext;
    private int mPos0;
    private int mPos;

    /**
     * Package-private, so only classes in this package can create it; positionZero and pos are
     * stored only to be sent with delete events.
     */
    FeedBackImageAdapter(Context context, List<String> strings, int positionZero, int pos, String type) {
        super(R.layout.feed_back_image_item,strings);
        mContext = context;
        mType = type;
        mPos0 = positionZero;
        mPos = pos;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String s) {
        final ImageView ivDelete = baseViewHolder.getView(R.id.ivDelete);
        ImageLoader.getInstance().displayImage(baseViewHolder.getView(R.id.imageview_item),s);
        // The event carries type 3, an empty string, both construction positions and this image's
        // adapter position, so a receiver can locate the image. This handler leaves getData()
        // unchanged and only calls notifyItemRemoved.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*
                 *  通过eventBus发送删除图片的事件，并通知适配器移除该项
                 */
                EventBus.getDefault().post(new AddImageEvent(3,"",mPos0,mPos,baseViewHolder.getAdapterPosition()));
                notifyItemRemoved(baseViewHolder.getLayoutPosition());
            }
        });

        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, PreviewImageActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires the list given to the constructor to be an ArrayList, or it
                // throws ClassCastException. The preview opens at the clicked image's adapter
                // position with the flag "flagtwo".
                bundle.putStringArrayList("list", (ArrayList<String>) getData());
                bundle.putInt("position", baseViewHolder.getAdapterPosition());
                bundle.putString("flag","flagtwo");
                i.putExtras(bundle);
                mContext.startActivity(i);
            }
        });

    }
}
