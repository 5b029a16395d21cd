/*
 * A product grid for batch sharing that tracks a checked flag for each item in a list parallel to
 * the adapter data. The constructor and setNewData pre-check the first nine items, except those
 * with status 1; items added later start unchecked. A click toggles an item's check, but a tenth
 * check is refused with a toast. getSelectList turns the flags back into items, and every accepted
 * change is reported to OnCheckChangeListener.
 */
package org.dalvonia.appcoremodule.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.BatchShareEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class BatchShareAdapter extends BaseQuickAdapter<BatchShareEntity.ListBean.GoodsListBean, BaseViewHolder> {
    private OnCheckChangeListener onCheckChangeListener;
    /**
     * Holds one flag per entry of mData, in the same order. convert and getSelectList both index
     * it by position, so its size must always match mData.
     */
    private List<Boolean> mSelectPosition;

    public BatchShareAdapter(List<BatchShareEntity.ListBean.GoodsListBean> data) {
        super(R.layout.rv_batch_share_item, data);
        mSelectPosition = new ArrayList<>(mData.size());
        for (int i = 0; i < mData.size(); i++) {
            // Only indices 0–8 can start checked, and only when status is not 1; for example,
            // statuses [0,1,0] give [true,false,true].
            mSelectPosition.add(i < 9 && mData.get(i).getStatus() != 1);
        }
    }

    @Override
    public void setNewData(List<BatchShareEntity.ListBean.GoodsListBean> data) {
        super.setNewData(data);
        // The flags are rebuilt from scratch so they line up with the replacement list, and old
        // checks are dropped.
        mSelectPosition = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            mSelectPosition.add(i < 9 && data.get(i).getStatus() != 1);
        }
    }

    @Override
    public void addData(@NonNull Collection<? extends BatchShareEntity.ListBean.GoodsListBean> newData) {
        super.addData(newData);
        // mData already includes the new items here, so the loop runs exactly newData.size() times
        // and appends one false per new item.
        for (int i = mData.size(); i < mData.size() + newData.size(); i++) {
            mSelectPosition.add(false);
        }
    }

    /**
     * Returns the live flag list itself, so changes a caller makes to it also change what convert
     * and getSelectList see.
     */
    public List<Boolean> getSelectPosition() {
        return mSelectPosition;
    }

    public List<BatchShareEntity.ListBean.GoodsListBean> getSelectList() {
        List<BatchShareEntity.ListBean.GoodsListBean> selectList = new ArrayList<>();
        for (int i = 0; i < mSelectPosition.size(); i++) {
            if (mSelectPosition.get(i)) {
                selectList.add(mData.get(i));
            }
        }
        return selectList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BatchShareEntity.ListBean.GoodsListBean goodsListBean) {
        baseViewHolder.setText(R.id.tv_title, goodsListBean.getTitle())
                .setText(R.id.tv_price, "¥" + goodsListBean.getPrice());
        ImageLoader.getInstance().displayImage(((ImageView) baseViewHolder.getView(R.id.iv_img)), goodsListBean.getImg());
        TextView tvCheck = baseViewHolder.getView(R.id.tv_check);
        // The flag and the status are checked together, so an item with status 1 is never drawn as
        // checked, even if its flag is true.
        tvCheck.setSelected(mSelectPosition.get(baseViewHolder.getLayoutPosition()) && goodsListBean.getStatus() != 1);
        baseViewHolder.setVisible(R.id.tv_sent, goodsListBean.getStatus() == 1);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCheck.setSelected(!tvCheck.isSelected());
                boolean selected = tvCheck.isSelected();
                if (selected) {
                    int selectCount = 0;
                    // The clicked item's flag is still false at this point, so the loop counts
                    // only the other checked items; with nine already checked, the check is undone
                    // and the flag is left unchanged.
                    for (Boolean position : mSelectPosition) {
                        if (position) {
                            selectCount++;
                        }
                    }
                    if (selectCount >= 9) {
                        ToastUtils.showShortToast(mContext, "最多只能选择9张图片哦");
                        tvCheck.setSelected(false);
                        return;
                    }
                }
                mSelectPosition.set(baseViewHolder.getLayoutPosition(), selected);
                // The listener is called without a null check, so setOnCheckChangeListener must be
                // called before the user can tap any item.
                onCheckChangeListener.onCheckChange();
            }
        });
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChange();
    }
}
