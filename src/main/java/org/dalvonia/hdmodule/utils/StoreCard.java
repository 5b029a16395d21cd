/*
 * Builds a share card that shows a title, a content line, a QR code made from the share URL and a
 * store image loaded in the background. getView inflates the layout into a new FrameLayout, fills
 * the text and QR code, then starts image loading. The close view and share view come from the
 * binding created there, so getView must run before getCloseView or getShareUI. The inherited
 * mListener is told the card is complete whether the image loads or fails.
 */
package org.dalvonia.hdmodule.utils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.WriterException;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.DialogStoreCardShareBinding;
import org.dalvonia.utilslibrary.cardshare.card.CloseableCard;
import org.dalvonia.utilslibrary.cardshare.card.ProcessingListener;
import org.dalvonia.utilslibrary.cardshare.card.WithProcessingCard;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.QRCodeUtil;

public class StoreCard extends WithProcessingCard implements CloseableCard {

    /**
     * Stays null until getView inflates the layout; every other method and the image callbacks
     * read views through it.
     */
    private DialogStoreCardShareBinding binding;

    private BaseShareParam param;

    public StoreCard(Context context, BaseShareParam shareParam) {
        super(context);
        this.param = shareParam;
    }

    @Override
    public View getView() {
        FrameLayout root = new FrameLayout(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_store_card_share, root, true);
        binding.tvName.setText(param.shareTitle);
        binding.tvCode.setText(param.shareContent);
        try {
            // If encoding throws WriterException, the stack trace is printed and the card is still
            // returned, just without a QR image.
            Bitmap bm = QRCodeUtil.createQRCode(param.shareUrl, 1000);
            binding.ivQr.setImageBitmap(bm);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Loading starts only after the binding exists, because the success callback writes into
        // binding.ivImg.
        processing(mListener);
        return root;
    }

    @Override
    public View getCloseView() {
        // Valid only after getView; before that the binding is null.
        return binding.ivCancel;
    }

    @Override
    public View getShareUI() {
        return binding.relShareRoot;
    }

    @Override
    protected void processing(final ProcessingListener listener) {
        // Load the store image, then notify the listener
        ImageLoader.getInstance().loadImageData(context, param.img, new LoadListener() {
            @Override
            public void onLoadSuccess(Bitmap bitmap, Drawable drawable) {
                binding.ivImg.setImageDrawable(drawable);
                if (mListener != null) {
                    mListener.onComplete();
                }
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                // A failed load still reports completion so the listener is not left waiting; the
                // image view keeps whatever the layout gives it.
                if (mListener != null) {
                    mListener.onComplete();
                }
            }
        });

    }

}
