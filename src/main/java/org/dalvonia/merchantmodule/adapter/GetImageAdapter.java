/*
 * Each image URL of a form field is shown as a thumbnail with a delete button, and a tap on the
 * image opens a full-screen preview. mType decides whether a delete posts an event or edits the
 * list in place. mPos0 and mPos are only carried in that event so the receiver can find the field.
 * The preview gets a copy of the current list and the tapped index.
 */
package org.dalvonia.merchantmodule.adapter;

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
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.event.MsgsEvent;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * The images of one form field (section pos0, row pos). "addProduct": a delete asks the host
 * through a type 2 MsgsEvent to drop the value; "addProductItem": the list is the field's own
 * value list and loses the image here.
 */
public class GetImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Only the exact value "addProduct" posts the delete event; any other value, null included,
     * removes the image from this adapter's own list.
     */
    private String mType;
    private int mPos0;
    private int mPos;

    public GetImageAdapter(Context context, List<String> data, int pos0, int pos, String type) {
        super(R.layout.listview_image_item, data);
        mContext = context;
        mPos0 = pos0;
        mPos = pos;
        mType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // The position is read at bind time and captured by both listeners below, so each listener
        // knows its index only until the cells are bound again.
        final int position = helper.getLayoutPosition();
        ImageView image = helper.getView(R.id.imageview_item);
        ImageLoader.getInstance().displayImage(image, item);
        helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("addProduct".equals(mType)) {
                    // The event carries type 2, an empty string, and the section, row and image
                    // index. This adapter's list is left unchanged here, so the receiver has to
                    // act on the event.
                    EventBus.getDefault().post(new MsgsEvent(2, "", mPos0, mPos, position));
                } else {
                    // The image is removed by index from the shared data list.
                    // notifyDataSetChanged then rebinds every cell, so each listener captures its
                    // new position.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PreviewImageActivity.class);
                Bundle bundle = new Bundle();
                // The bundle gets a copy of the list, so the preview sees the images as they were
                // at the tap. The "flag" value "flagtwo" is passed through as it is.
                bundle.putStringArrayList("list", new ArrayList<>(mData));
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
