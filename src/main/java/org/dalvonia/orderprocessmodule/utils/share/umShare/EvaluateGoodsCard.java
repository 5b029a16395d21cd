/*
 * Builds a shareable card for a goods review from an EvaluateGoodsCardParam. getView inflates the
 * layout and binds it. It then fills in the reviewer's avatar, name, invite code and review text,
 * the goods image, title and prices, and a QR code of the share url. getShareUI and getCloseView
 * return views from the binding that getView stores, so getView must run before either of them.
 */
package org.dalvonia.orderprocessmodule.utils.share.umShare;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.DialogShareEvaluateBinding;
import org.dalvonia.orderprocessmodule.utils.share.param.EvaluateGoodsCardParam;
import org.dalvonia.utilslibrary.cardshare.card.Card;
import org.dalvonia.utilslibrary.cardshare.card.CloseableCard;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.QRCodeUtil;

public class EvaluateGoodsCard extends Card implements CloseableCard {

    private EvaluateGoodsCardParam param;

    private DialogShareEvaluateBinding mBinding;

    public EvaluateGoodsCard(Context context, EvaluateGoodsCardParam param) {
        super(context);
        this.param = param;
    }

    @Override
    public View getView() {
        View view = View.inflate(context, R.layout.dialog_share_evaluate, null);
        mBinding = DataBindingUtil.bind(view);
        // The logo shows only when Constant.PROJECT_ID is exactly "1"; any other value, null
        // included, hides it.
        view.findViewById(R.id.ic_goods_card_logo).setVisibility("1".equals(Constant.PROJECT_ID) ? View.VISIBLE : View.GONE);

        ImageLoader.getInstance().displayImage(mBinding.userHead, param.userImage, new ImageConfig.Builder().corner(360).build());
        ImageLoader.getInstance().displayImage(mBinding.imgGoods, param.img);

        mBinding.tvUsername.setText(param.userName);
        mBinding.tvInviteCode.setText("邀请码: " + param.inviteCode);
        mBinding.tvCommentContent.setText(param.commentContent);

        // Commission is passed to the root view only when the text is non-null and non-empty.
        if (param.commission != null && param.commission.length() != 0) {
            mBinding.frRoot.setCommission(param.commission);
        }

        mBinding.tvGoodsTitle.setText(param.shareTitle);
        mBinding.tvPrice.setText(param.price);
        mBinding.tvOldPrice.setText(param.oprice);
        mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // A QR code failure is printed and swallowed, so the card is still returned with the QR
        // image left unset.
        try {
            Bitmap bitmap = QRCodeUtil.createQRCode(param.shareUrl, 1000);
            mBinding.imgQrCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public View getShareUI() {
        return mBinding.relContent;
    }

    @Override
    public View getCloseView() {
        return mBinding.imgClose;
    }
}
