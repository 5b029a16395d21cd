/*
 * Shows payment methods with an icon, a title, a default label and a check image on the one
 * selected row. The owner chooses that row with setPos, and the adapter only draws it.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.DetermineOrderEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class ChoiceOfPaymentAdapter extends BaseQuickAdapter<DetermineOrderEntity.ListBean.PaymentListBean,BaseViewHolder>  {

    /**
     * Starts at 0, so the first row shows as checked until setPos is called.
     */
    private int mPos; //默认选中值

    public ChoiceOfPaymentAdapter(@Nullable List<DetermineOrderEntity.ListBean.PaymentListBean> data) {
        super(R.layout.rv_choice_of_payment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetermineOrderEntity.ListBean.PaymentListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img); //支付方式图标
        ImageView iv_cb = helper.getView(R.id.iv_cb); //选中按钮

        ImageLoader.getInstance().displayImage(iv_img, item.getPayment_icon()); //加载图片
        helper.setText(R.id.tv_title, item.getPayment_title());  //加载内容
        TextView tv_default = helper.getView(R.id.tv_default);
        //设置默认值
        tv_default.setVisibility("1".equals(item.getIs_default()) ? View.VISIBLE : View.GONE);
        //选择
        iv_cb.setImageResource(mPos == helper.getAdapterPosition() ? R.mipmap.ic_checkboxtrue1 : R.mipmap.ic_checkboxshoppingfalse);
    }


    /**
     * Only stores the index. Rows already drawn change only after the caller refreshes the
     * adapter. The index is compared with getAdapterPosition, which also counts any header rows.
     */
    public void setPos(int pos){
        this.mPos = pos;
    }
}
