/*
 * Product share card. getView inflates a data-bound layout with the app name, an optional logo, a
 * QR code of the share URL and a detail section filled by the subclass, then starts loading the
 * product image. getView must run before getShareUI or getCloseView, because both read the binding
 * it creates. The image load reports completion to the processing listener whether it succeeds or
 * fails.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.google.zxing.WriterException;

import java.text.MessageFormat;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.cardshare.SaveAble;
import org.dalvonia.utilslibrary.cardshare.ShareAble;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.databinding.DialogGoodsCardShareBinding;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.QRCodeUtil;

public abstract class GoodsCard extends WithProcessingCard implements ShareAble, SaveAble, CloseableCard {

    private GoodsCardParam param;
    private DialogGoodsCardShareBinding binding;

    public GoodsCard(Context context, GoodsCardParam param) {
        super(context);
        this.param = param;

    }

    @Override
    public View getCloseView() {
        return binding.ivCancel;
    }

    @Override
    public View getView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_goods_card_share, null, false);
        View subView = fillExtraData(param);
        // The logo is shown only when Constant.PROJECT_ID is "1".
        binding.icGoodsCardLogo.setVisibility("1".equals(Constant.PROJECT_ID) ? View.VISIBLE : View.GONE);
        // The app name is wrapped in 【 】, so a name X becomes 【X】.
        binding.appName.setText(MessageFormat.format("【{0}】", context.getString(R.string.app_name)));
        if (subView != null) {
            binding.subContainer.addView(fillExtraData(param));
        }
        try {
            // Builds a QR code for param.shareUrl at size 1000. On WriterException the stack trace
            // is printed and the QR image is left unset.
            Bitmap qrBitmap = QRCodeUtil.createQRCode(param.shareUrl, 1000);
            binding.ivQr1.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // The buy-info row is only ever made visible here. When the flag is false, the layout's
        // own visibility stays.
        if (param.isShowBuyInfo) {
            binding.llAlreadyBuyInfo.setVisibility(View.VISIBLE);
        }
        // Passes the listener given to setProcessingListener. It must be set before getView is
        // called, or completion is not heard.
        processing(mListener);
        return binding.getRoot();
    }

    @Override
    public View getShareUI() {
        return binding.llimg;
    }

    /**
     * 填充子布局
     */
    protected abstract View fillExtraData(GoodsCardParam param);

    @Override
    protected void processing(final ProcessingListener listener) {
        ImageLoader.getInstance().loadImageData(context, param.img, new LoadListener() {
            @Override
            public void onLoadSuccess(Bitmap resource, Drawable drawable) {
                binding.ivImg1.setImageDrawable(drawable);
                // Completion is signalled on failure too, so a waiting dialog still appears, only
                // without the product image.
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }
}
