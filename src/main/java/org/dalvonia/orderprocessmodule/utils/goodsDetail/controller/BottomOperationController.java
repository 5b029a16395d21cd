/*
 * Chooses the bottom button bar of a goods detail screen from the entity's button status code.
 * fillData maps each known code to one Status implementation and lets it add its views to
 * llBottomBtnContainer. reset empties that container. Callers should therefore call reset before
 * refilling, or the new buttons are added next to the old ones.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.controller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.dalvonia.orderprocessmodule.databinding.FragmentGoodsDetailBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn.BargainMaxStatus;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn.BargainNormalStatus;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn.GroupNotShopOwnerStatus;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn.GroupShopOwnerStatus;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn.NormalBottomStatus;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn.ShopOwnerStatus;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn.SingleBtnBottomStatus;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn.Status;

/**
 * @Description: 底部按钮状态控制器
 */
public class BottomOperationController extends ViewController {
    /**
     * Holds the most recently chosen button status. It is null only until a known code has been
     * seen, since it is never cleared.
     */
    private Status status;

    public BottomOperationController(Context context, GoodsDetailEntity entity, FragmentGoodsDetailBinding binding) {
        super(context, entity, binding);
    }

    @Override
    public void fillData() {
        // Pick the bottom button layout from the button status code; unknown codes show no buttons
        switch (mEntity.getList().getDetail().getButton_status()) {
            case "20003":
            case "20004":
            case "21003":
            case "21004":
            case "22101":
            case "22102":
            case "22019":
            case "22020":
                // These codes show a single button with the entity's button word on one fixed
                // background color.
                this.status = new SingleBtnBottomStatus(mContext, mEntity, mEntity.getList().getDetail().getButton_word(), new ColorDrawable(Color.parseColor("#ff9a979b")));
                break;
            case "20001":
            case "21001":
                // Same single-button form as above, with the entity's button word on a different
                // fixed color.
                this.status = new SingleBtnBottomStatus(mContext, mEntity, mEntity.getList().getDetail().getButton_word(), new ColorDrawable(Color.parseColor("#FFFFA11B")));
                break;
            case "21002":
            case "22005":
            case "22001":
                this.status = new ShopOwnerStatus(mContext, mEntity);
                break;
            case "20002":
            case "22009":
            case "22013":
                this.status = new NormalBottomStatus(mContext, mEntity);
                break;
            case "23000":
                this.status = new GroupShopOwnerStatus(mContext, mEntity);
                break;
            case "23001":
                this.status = new GroupNotShopOwnerStatus(mContext, mEntity);
                break;
            case "22003":
            case "22007":
                // These codes use a single button with the fixed share text and no background
                // drawable.
                this.status = new SingleBtnBottomStatus(mContext, mEntity, "立即分享", null);
                break;
            case "22015":
            case "22011":
            case "22016":
            case "22017":
            case "22018":
                // Both the text and the background are passed as null here, so the button's
                // appearance comes from SingleBtnBottomStatus itself.
                this.status = new SingleBtnBottomStatus(mContext, mEntity, null, null);
                break;
            case "24001":
            case "24002":
            case "24007":
            case "24008":
                this.status = new BargainNormalStatus(mContext, mEntity);
                break;
            case "24003":
            case "24009":
                this.status = new BargainMaxStatus(mContext, mEntity);
                break;
        }

        // Before any known code has been seen, nothing is added and the container stays as it was.
        if (status != null) {
            status.addView(mBinding.llBottomBtnContainer);
        }
    }

    @Override
    public void reset() {
        // Removes every button view added by a previous fillData, so the next fill starts from an
        // empty bar.
        mBinding.llBottomBtnContainer.removeAllViews();
    }
}
