/*
 * RecyclerView adapter for picked image paths, capped at mMaxNum, with a trailing add tile (view
 * type -1) shown while the list size differs from mMaxNum. Tapping the add tile asks the hosting
 * MultiImageSelectActivity to pick as many images as are still allowed. Tapping an image opens
 * PreviewImageActivity on the whole list, and the delete icon removes one entry. Attaching to a
 * RecyclerView installs drag-to-reorder, which image cells accept and the add tile refuses. The
 * list passed to the constructor is stored as mData and edited in place.
 */
package org.dalvonia.utilsactivitylibrary.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dalvonia.utilsactivitylibrary.R;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.VH> {

    private Context mContext;
    private int mMaxNum;
    private List<String> mData;
    /**
     * When this is 0, the add tile uses R.mipmap.ic_upload.
     */
    private int mAddIcon = 0;
    /**
     * Passed to MultiImageSelectActivity.start with each pick request. The two-argument
     * constructor sets it to 0.
     */
    private int requestCode;

    public UploadImageAdapter(List<String> list, int maxNum, int requestCode) {
        mData = list;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mMaxNum = maxNum;
        this.requestCode = requestCode;
    }

    public UploadImageAdapter(List<String> list, int maxNum) {
        this(list, maxNum, 0);
    }

    public void setAddIcon(@DrawableRes int icon) {
        mAddIcon = icon;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {//已经附加到recyclerview
        super.onAttachedToRecyclerView(recyclerView);
        ItemTouchHelper helper = new ItemTouchHelper(new ImageDragCallback());
        helper.attachToRecyclerView(recyclerView);
    }

    private class ImageDragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The add tile gets no movement flags, so it cannot be dragged.
            if (viewHolder.getItemViewType() != -1) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return 0;
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // Any move that touches the add tile's position, which equals mData.size(), is
            // ignored. Only real list entries are swapped, and the view is told about the move so
            // it stays in step with mData.
            if (fromPos < mData.size() && toPos < mData.size()) {
                Collections.swap(mData, fromPos, toPos);
                notifyItemMoved(fromPos, toPos);
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    }


    @Override
    public int getItemCount() {
        // Example: with mMaxNum 9 and 3 paths there are 4 items, the last being the add tile. With
        // 9 paths the tile disappears and the count is 9.
        int imageCount = mData.size();
        if (imageCount == mMaxNum) {
            return imageCount;
        } else {
            return imageCount + 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The add tile exists only when the item count exceeds the data size, and it is always at
        // the last position.
        if (mData.size() < getItemCount() && position == getItemCount() - 1) {
            return -1;//添加的position
        }
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Both checks must pass: the parent's context has to be a MultiImageSelectActivity that
        // also implements GetImageSuccessCallback, or creating any holder throws
        // IllegalArgumentException.
        if (!(mContext instanceof GetImageSuccessCallback) || !(mContext instanceof MultiImageSelectActivity)) {
            throw new IllegalArgumentException("you must implements GetImageSuccessCallback and MultiImageSelectActivity");
        }
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        ImageView img = holder.getView(R.id.img);
        ImageView delete = holder.getView(R.id.img_delete);

        if (holder.getItemViewType() == -1) {//添加项
            img.setImageResource(mAddIcon == 0 ? R.mipmap.ic_upload : mAddIcon);
            delete.setVisibility(View.GONE);
        } else {
            // The add tile is always last, so every other position is also its index in mData.
            String path = mData.get(position);
            ImageLoader.getInstance().displayImage(img, path);
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current layout position is read at tap time, not the position it
                // was bound at. notifyDataSetChanged then recomputes the item count, which brings
                // the add tile back after a deletion below the limit.
                mData.remove(holder.getLayoutPosition());
                notifyDataSetChanged();
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getItemViewType() == -1) {//对添加项进行请求
                    // A full list shows the limit toast. Otherwise only the remaining number is
                    // requested, for example 9 minus 3 asks for 6 more images.
                    if (mData.size() >= mMaxNum) {
                        ToastUtils.showShortToast(mContext, mContext.getString(R.string.tips_imgmorechoose) + mMaxNum+mContext.getString(R.string.tips_zhang));
                    } else {
                        MultiImageSelectActivity selectActivity = (MultiImageSelectActivity) mContext;
                        selectActivity.start(mMaxNum - mData.size(), requestCode, null, (GetImageSuccessCallback) selectActivity);
                    }
                } else {
                    Intent intent = new Intent(mContext, PreviewImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", (ArrayList<String>) mData);
                    bundle.putInt("position", holder.getLayoutPosition());
                    bundle.putString("flag", "flagtwo");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    class VH extends BaseViewHolder {

        VH(View itemView) {
            super(itemView);
        }
    }
}
