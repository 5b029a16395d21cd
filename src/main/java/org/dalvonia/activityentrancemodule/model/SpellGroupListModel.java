/*
 * Builds share parameters from a spell-group list entity and hands them to ShareMediator. Call
 * setEntity before either share method, because both read mEntity straight away. shareList shares
 * the whole list as a link, limited to the just_wx platform. shareGoods shares one goods item as a
 * card on all platforms, and shows a commission hint in the share dialog title when there is one.
 */
package org.dalvonia.activityentrancemodule.model;

import android.content.Context;

import org.dalvonia.activityentrancemodule.entity.SpellGroupListEntity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.card.SpellGroupGoodsCard;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.http.BaseDataModel;

public class SpellGroupListModel extends BaseDataModel {
    private SpellGroupListEntity mEntity;

    public void setEntity(SpellGroupListEntity mEntity) {
        this.mEntity = mEntity;
    }

    public void shareList(Context context) {
        BaseShareParam baseShareParam = new BaseShareParam();
        baseShareParam.img = mEntity.getList().getShareInfo().getShareImg();
        baseShareParam.shareTitle = mEntity.getList().getShareInfo().getShareTitle();
        baseShareParam.shareContent = mEntity.getList().getShareInfo().getShareDesc();
        baseShareParam.shareUrl = mEntity.getList().getShareInfo().getShareUrl();
        new ShareMediator(context).share(baseShareParam, new LinkShare(context, baseShareParam), ShareMediator.Platform.just_wx);
    }

    public void shareGoods(int position, Context context) {
        // position must be a valid index into the goods list, or get throws.
        SpellGroupListEntity.ListBean.GoodsListBean entity = mEntity.getList().getGoods_list().get(position);
        ShareMediator mediator = new ShareMediator(context);
        GoodsCardParam param = new GoodsCardParam();
        param.img = entity.getShare_img();
        param.price = entity.getShare_price();
        // The card gets two prices: price is the share price, and oprice is the item's regular
        // price.
        param.oprice = entity.getPrice();
        param.shareUrl = entity.getShare_url();
        param.shareTitle = entity.getShare_title();
        param.shareContent = entity.getShare_content();
        String title = "";
        try {
            // The title stays empty when commission_up parses to zero or is not a number. For
            // example, "1.50" yields a title with "赚1.50元" in red font markup.
            if (Float.parseFloat(entity.getCommission_up()) != 0) {
                title = "分享好友下单   <font color='#ff3742'>赚" + entity.getCommission_up() + "元</font>";
            }
        } catch (NumberFormatException ignored) {
        }
        param.dialogTitle = title;
        mediator.share(param, new SpellGroupGoodsCard(context, param), ShareMediator.Platform.all);
    }
}
