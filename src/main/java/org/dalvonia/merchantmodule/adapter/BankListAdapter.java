/*
 * Shows bank entries with their name and logo, and marks the selected one by the item's check
 * flag. Taps and long presses go to a listener that must be set before rows bind. refresh(true)
 * clears every check flag in the held list and rebinds, so no mark is shown.
 */
package org.dalvonia.merchantmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.WithDrawalsEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class BankListAdapter extends BaseQuickAdapter<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean, BaseViewHolder> {
    private List<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean> mDatas;
    public BankListAdapter(List<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean> data) {
        super(R.layout.rv_bank_list_item, data);
        this.mDatas=data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        ImageView iv_img= (ImageView) helper.getView(R.id.iv_image);
        ImageLoader.getInstance().displayImage(iv_img,item.getImg());
        // Position captured at bind time and passed to the listener on each tap.
        final  int position=helper.getLayoutPosition();
        // Listeners are attached only if one was set before this row bound; setting it later
        // affects only rows bound after that.
        if(null!=mOnItemClickLitener){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemClick(helper.itemView,position);
                }
            });
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickLitener.onItemLongClick(helper.itemView,position);
                    // Returning false reports the long press as not handled.
                    return false;
                }
            });
        }
        ImageView iv_item= (ImageView) helper.getView(R.id.iv_item);
        if (clearChecks) {
            iv_item.setVisibility(View.GONE);
        }
        // Visibility follows isCheck alone, so once refresh(true) has cleared the flags every mark
        // is hidden.
        if (item.isCheck()){
            iv_item.setVisibility(View.VISIBLE);
        }else {
            iv_item.setVisibility(View.GONE);
        }

    }
    private OnItemClickLitener mOnItemClickLitener;
    private boolean clearChecks;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * Only true changes data and rebinds; false just stores the flag.
     */
    public void refresh(boolean clearChecks) {
        this.clearChecks = clearChecks;
        if (clearChecks == true) {
            for(int i = 0;i<mDatas.size();i++){
                mDatas.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
