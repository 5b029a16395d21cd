/*
 * Renders the payment methods as a single-choice list. The choice lives only in mPos. Until a row
 * is tapped, the first entry whose is_default is "1" counts as selected, and getPayId reads that
 * same choice, so the caller gets the id of the row shown ticked.
 */
package org.dalvonia.utilslibrary.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.entity.PayCommonEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * 支付方式列表，单选；未点选时选中 is_default 为 "1" 的一项
 */
public class PayWayAdapter extends BaseQuickAdapter<PayCommonEntity, BaseViewHolder> {

    /**
     * -1 means no row has been tapped, which makes getSelected fall back to the default entry or
     * to -1 when there is none.
     */
    private int mPos = -1;

    public PayWayAdapter(Context context, List<PayCommonEntity> data) {
        super(R.layout.rv_choice_of_payment_item, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PayCommonEntity item) {
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getPayment_icon());
        helper.setText(R.id.tv_title, item.getPayment_title());
        helper.setVisible(R.id.tv_default, "1".equals(item.getIs_default()));
        ImageView cb = helper.getView(R.id.iv_cb);
        cb.setImageResource(helper.getAdapterPosition() == getSelected() ? R.mipmap.ic_checkboxtrue1 : R.mipmap.ic_checkboxshoppingfalse);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPos = helper.getAdapterPosition();
                // A full refresh redraws every row, so the old tick is cleared as the new one is
                // drawn.
                notifyDataSetChanged();
            }
        });
    }

    private int getSelected() {
        if (mPos >= 0) {
            return mPos;
        }
        for (int i = 0; i < mData.size(); i++) {
            if ("1".equals(mData.get(i).getIs_default())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 选中的支付方式 id，没有选中时为 ""
     */
    public String getPayId() {
        int pos = getSelected();
        // The bounds check turns a position outside the current list into "" instead of an
        // exception.
        return pos >= 0 && pos < mData.size() ? mData.get(pos).getPayment_id() : "";
    }
}
