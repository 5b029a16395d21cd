/*
 * Binds purchasing-cart goods rows, each showing image, title, price, struck-through original
 * price, stock state and a quantity stepper. The user can toggle selection, step the count between
 * buymin and buymax, open a number dialog or open the item's web page. Clicks change the item bean
 * in place and then post a PurchasingGoodsEvent tagged "refresh" with the row position, so any
 * EventBus subscriber can recompute from the shared data list. setBtnState must run after tvNum
 * holds the current count, because it reads the count back from that view.
 */
package org.dalvonia.agent.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.agent.R;
import org.dalvonia.agent.entity.PurchasingGoodsEntity;
import org.dalvonia.agent.utils.DialogNum;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.event.PurchasingGoodsEvent;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 采购购物车
 */
public class PurchasingGoodsAdapter extends BaseQuickAdapter<PurchasingGoodsEntity.ListBean.GoodsListBean, BaseViewHolder> {

    /**
     * These markers are compared as strings: TWO against default_select for the sold-out state,
     * and ZERO against stock.
     */
    private static final String TWO="2";
    private static final String ZERO="0";
    private DialogNum mDialogNum=null;

    public PurchasingGoodsAdapter(Context context, @Nullable List<PurchasingGoodsEntity.ListBean.GoodsListBean> data) {
        super(R.layout.rv_purchasing_goods_item, data);
        // One dialog is created per adapter and shared by every row's count click.
        mDialogNum=new DialogNum(context);

    }

    @Override
    protected void convert(BaseViewHolder helper, final PurchasingGoodsEntity.ListBean.GoodsListBean item) {
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getImg());
        ImageView imageView = helper.getView(R.id.iv_has_been_sold_out);
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_mes, item.getMes());

        //选择
        final ImageView ivSelect = helper.getView(R.id.iv_select);
        //减
        final ImageView ivReduction = helper.getView(R.id.iv_reduction);
        //加
        final ImageView ivAdd = helper.getView(R.id.iv_add);
        //数量
        final TextView tvNum = helper.getView(R.id.tv_num);
        //加减操盘
        final LinearLayout llAdd = helper.getView(R.id.ll_add);
        //已售完
        TextView tvSoldOut = helper.getView(R.id.tv_sold_out);
        // Stock is compared as text, so only the exact string "0" counts as sold out. In that case
        // the sold-out label shows and the add/reduce bar is hidden.
        tvSoldOut.setVisibility(ZERO.equals(item.getStock())?View.VISIBLE:View.GONE);
        llAdd.setVisibility(ZERO.equals(item.getStock())?View.GONE:View.VISIBLE);
        //价格
        TextView tvOprice=helper.getView(R.id.tv_oprice);
        tvOprice.setText("¥"+item.getOprice());
        //因为要实现商品价格中间栏的效果，所以我们需要加这个标签
        tvOprice.setPaintFlags(tvOprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //虚线
        final TextView tvLin = helper.getView(R.id.tv_lin);
        //显示数量
        tvNum.setText(String.valueOf(item.getDefault_number()));
        //分割线
        tvLin.setVisibility(helper.getAdapterPosition() == (getData().size() > 0 ? getData().size() - 1 : 0) ? View.GONE : View.VISIBLE);
        //是否售完
        imageView.setVisibility(ZERO.equals(item.getStock())?View.VISIBLE:View.GONE);
        //设置选择框
        if(ZERO.equals(item.getStock())){
            //售完
            ivSelect.setImageResource(R.mipmap.ic_checkbox_sold_out);
            // Select state 2 marks a sold-out item. The select click handler returns early on it,
            // so the item cannot be toggled.
            item.setDefault_select(2);
        }else {
            //是否选择
            ivSelect.setImageResource(item.getDefault_select() == 0 ? R.mipmap.ic_checkboxshoppingfalse : R.mipmap.ic_checkboxtrue1);
        }

        //设置加减按钮的样式
        String buymin=item.getBuymin();
        String buymax=item.getBuymax();
        String buymin1=item.getBuymin();
        // This runs after tvNum was set from default_number above, because setBtnState reads the
        // count from the view's text.
        setBtnState(ivReduction,ivAdd,tvNum,buymin,buymax,buymin1);

        //选中
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TWO.equals(String.valueOf(item.getDefault_select()))){
                    return;
                }
                // Only 0 and 1 are flipped here; value 2 was already excluded by the check above.
                item.setDefault_select(item.getDefault_select() == 0 ? 1 : 0);
                ivSelect.setImageResource(item.getDefault_select() == 0 ? R.mipmap.ic_checkboxshoppingfalse : R.mipmap.ic_checkboxtrue1);
                // The position is read at click time, not at bind time, so it follows the row if
                // items move.
                EventBus.getDefault().post(new PurchasingGoodsEvent("refresh",helper.getAdapterPosition()));
            }
        });

        //加
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.valueOf throws NumberFormatException if buymax is not numeric. For
                // example, buymax "5" with a count of 5 shows the limit toast and leaves the count
                // at 5.
                if(item.getDefault_number()>=Integer.valueOf(item.getBuymax())){
                    CommonUtil.Toast(mContext,"限购"+item.getBuymax()+"件");
                    return;
                }
                // The next count comes from the view text, which the lines below keep equal to
                // default_number.
                int num = Integer.valueOf(tvNum.getText().toString()) + 1;
                item.setDefault_number(num);
                tvNum.setText(String.valueOf(item.getDefault_number()));
                setBtnState(ivReduction,ivAdd,tvNum,item.getBuymin(),item.getBuymax(),item.getBuymin());
                EventBus.getDefault().post(new PurchasingGoodsEvent("refresh",helper.getAdapterPosition()));
            }
        });

        //减
        ivReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the add check: with buymin "1" and a count of 1, the toast appears
                // and nothing changes.
                if(item.getDefault_number()<=Integer.valueOf(item.getBuymin())){
                    CommonUtil.Toast(mContext,"最少购买"+item.getBuymin()+"件");
                    return;
                }
                int num = Integer.valueOf(tvNum.getText().toString()) - 1;
                item.setDefault_number(num);
                tvNum.setText(String.valueOf(item.getDefault_number()));
                setBtnState(ivReduction,ivAdd,tvNum,item.getBuymin(),item.getBuymax(),item.getBuymin());
                EventBus.getDefault().post(new PurchasingGoodsEvent("refresh",helper.getAdapterPosition()));
            }
        });

        //点击数量
        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the count as shown, the adapter position minus one, and both
                // limits as strings.
                mDialogNum.showDialog(Integer.valueOf(tvNum.getText().toString()),helper.getAdapterPosition()-1,item.getBuymin(),item.getBuymax());
            }
        });

        //跳转网页
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.isFastClick() returns true, the click is dropped and the web page is
                // not opened.
                if(CommonUtil.isFastClick()){
                    return;
                }
                Bundle bundle=new Bundle();
                // The web page address is passed to ActivityWeb under the key "url".
                bundle.putString("url",item.getWeb_url());
                CommonUtil.startActivity(mContext,ActivityWeb.class,bundle);
            }
        });
    }

    /**
     * The five checks run in order, and later ones overwrite earlier icons. With buymin "3",
     * buymax "3" and count 3, the first check sets reduce off and add on, the equal-min check
     * keeps reduce off, and the equal-max check then turns add off. With buymin "1", buymax "5"
     * and count 2, reduce and add both end up on. A count outside the range matches neither branch
     * for that button, so it keeps its previous icon.
     */
    private void setBtnState(ImageView ivReduction,ImageView ivAdd,TextView tvNum,String buymin,String buymax,String buymin1){
        //首先判断最大值和最小值是否一样 如果一样就把减号设为不能点击
        if(buymin.equals(buymax)){
            ivReduction.setImageResource(R.mipmap.ic_purchasing_goods_reduction_no);
            ivAdd.setImageResource(R.mipmap.ic_purchasing_goods_add_yes);
        }
        //减号 最小值小于当前商品数量的时候 可以点击
        if(Integer.valueOf(buymin) < Integer.valueOf(tvNum.getText().toString())){
            ivReduction.setImageResource(R.mipmap.ic_purchasing_goods_reduction_yes);
        }
        //减号 最小值等于当前商品数量的时候不能点击
        if(Integer.valueOf(buymin).equals(Integer.valueOf(tvNum.getText().toString()))){
            ivReduction.setImageResource(R.mipmap.ic_purchasing_goods_reduction_no);
        }
        //加号 最大值等于当前数量的时候 不能点击
        if(Integer.valueOf(buymax).equals(Integer.valueOf(tvNum.getText().toString()))){
            ivAdd.setImageResource(R.mipmap.ic_purchasing_goods_add_no);
        }
        //加号 最大值大于当前数量的时候 可以点击
        if(Integer.valueOf(buymax)>Integer.valueOf(tvNum.getText().toString())){
            ivAdd.setImageResource(R.mipmap.ic_purchasing_goods_add_yes);
        }
    }
}
