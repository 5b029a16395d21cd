/*
 * Builds the share button from its own layout. Its background is set during inflation in getView
 * rather than in fillData. fillData only attaches the click handler, which shares the goods
 * through Utils.share, limited to the just_wx platform option and only for a logged-in user.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.View;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.other.UserUtil;

/**
 * @function 分享
 */
public class InviteBargainView extends BottomBtn {

    private View root;

    public InviteBargainView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_invite_bargain_layout, mParent, false);
        // Because the background is applied here, it is in place even before fillData runs.
        root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_semicircle_right_ff3742));
        return root;
    }

    @Override
    protected void fillData() {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isLogin(mContext)){
                    Utils.share(mContext, mEntity,"分享到",ShareMediator.Platform.just_wx);
                }
            }
        });
    }

}
