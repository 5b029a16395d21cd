/*
 * Fills each row from a goods item and sets its click handlers on every bind. The row tap and the
 * non-shopkeeper button both call openGoods, which resolves the detail screen by route key and
 * passes the goods id. The shopkeeper button instead passes the item's list position to the model.
 */
package org.dalvonia.activityentrancemodule.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.util.List;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.entity.SpellGroupListEntity;
import org.dalvonia.activityentrancemodule.model.SpellGroupListModel;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * Group-buying goods rows. A shopkeeper's button shares the goods through the model (with the commission it earns);
 * anyone else's opens the goods to start a group, as a tap on the row does.
 */
public class SpellGroupListAdapter extends BaseQuickAdapter<SpellGroupListEntity.ListBean.GoodsListBean, BaseViewHolder> {

    private SpellGroupListModel mModel;
    /**
     * Read both when binding and when the button is clicked, so a change alters clicks at once but
     * labels only after rows are rebound.
     */
    private boolean isShopKeeper;

    public SpellGroupListAdapter(@Nullable List<SpellGroupListEntity.ListBean.GoodsListBean> data, SpellGroupListModel model) {
        super(R.layout.rv_spell_group_list_item, data);
        this.mModel = model;
    }

    public void setShopKeeper(boolean shopKeeper) {
        this.isShopKeeper = shopKeeper;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellGroupListEntity.ListBean.GoodsListBean item) {
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getImg(), new ImageConfig.Builder().corner(5).build());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_group_num, item.getGroup_num() + "人团")
                .setText(R.id.tv_price, "¥" + item.getShare_price())
                .setText(R.id.tv_oprice, "¥" + item.getPrice());
        TextView tvOprice = helper.getView(R.id.tv_oprice);
        // ORs in the strike-through flag so other paint flags on the original price survive.
        tvOprice.setPaintFlags(tvOprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvBtn = helper.getView(R.id.tv_btn);
        // Shopkeepers see a share label with the item's commission; others see a start-group
        // label.
        tvBtn.setText(isShopKeeper ? "分享赚" + item.getCommission_up() + "元" : "去开团");
        // Listeners are set anew on each bind, so a recycled row acts on its current item.
        tvBtn.setOnClickListener(v -> {
            if (isShopKeeper) {
                // The model indexes goods_list, which does not count the header row.
                mModel.shareGoods(helper.getLayoutPosition() - getHeaderLayoutCount(), mContext);
            } else {
                openGoods(item);
            }
        });
        helper.itemView.setOnClickListener(v -> openGoods(item));
    }

    private void openGoods(SpellGroupListEntity.ListBean.GoodsListBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getGoods_id());
        // getTargetClass returns null when no route table has this key.
        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
    }
}
