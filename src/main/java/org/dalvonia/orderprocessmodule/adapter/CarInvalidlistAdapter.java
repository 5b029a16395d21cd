/*
 * Lists cart items that can no longer be bought, with image, title, spec and price, an optional
 * reason box and a reselect button. Tapping a row opens ActivityProductDetail for its goods id.
 * The reselect button passes the item to the ModifyTypeInterface set by the owner.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityProductDetail;
import org.dalvonia.orderprocessmodule.entity.ShoppingCartEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class CarInvalidlistAdapter extends BaseQuickAdapter<ShoppingCartEntity.ListBean.InvalidListBean,BaseViewHolder> {
    /**
     * Declared here, so inside this class it hides the base adapter's mContext and is the context
     * used to start the detail screen.
     */
    private Context mContext;


    public CarInvalidlistAdapter(Context mContext,List<ShoppingCartEntity.ListBean.InvalidListBean> list) {
        super(R.layout.rv_ma_inv_item,list);
        this.mContext=mContext;
    }

    /**
     * Must be set through setModifyTypeInterface before a reselect button is tapped. While it is
     * null, a tap throws NullPointerException.
     */
    private CarInvalidlistAdapter.ModifyTypeInterface modifyTypeInterface;


    public void setModifyTypeInterface(CarInvalidlistAdapter.ModifyTypeInterface modifyTypeInterface) {
        this.modifyTypeInterface = modifyTypeInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartEntity.ListBean.InvalidListBean item) {
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.img_child),item.getImg());
        helper.setText(R.id.child_name,item.getTitle())
                .setText(R.id.child_type,item.getSku_info())
                .setText(R.id.child_price,"¥"+item.getPrice());
         // rl_inv is hidden first and made visible again below when the item needs it.
         helper.getView(R.id.rl_inv).setVisibility(View.GONE);
         if(!TextUtils.isEmpty(item.getInvalid_reason())){
             helper.getView(R.id.rl_inv).setVisibility(View.VISIBLE);
             helper.setText(R.id.child_inv_rea,item.getInvalid_reason());
         }
        // The box shows when there is a reason or when reselect_flag is "1". For example, an empty
        // reason with flag "1" still shows the box so its button can be reached.
        // getReselect_flag() must not return null here.
        if(item.getReselect_flag().equals("1")){
            helper.getView(R.id.rl_inv).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_invaid_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyTypeInterface.typeChange(item);
                }
            });
        } else {
            // Clearing the listener stops a recycled view from keeping an earlier item's reselect
            // action.
            helper.getView(R.id.btn_invaid_reset).setOnClickListener(null);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getGoods_id());
                CommonUtil.startActivity(mContext, ActivityProductDetail.class,bundle);
            }
        });
    }

    /**
     * Callback to the owner for an invalid item whose spec can be chosen again.
     */
    public interface ModifyTypeInterface {

        void typeChange(ShoppingCartEntity.ListBean.InvalidListBean childBean);
    }
}
