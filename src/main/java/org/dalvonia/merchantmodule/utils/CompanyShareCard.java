/*
 * Builds a shareable company card. getView inflates the layout and fills in the first two top
 * products' titles and prices, the shop name and business text, and a QR code of the share URL; it
 * then starts the image loads through processing. Each of the three loads reports back through
 * DisplayImage, which calls update, and the third report fires the inherited mListener's
 * onComplete. getView must run before getShareUI or getCloseView, because both read mBinding and
 * only getView assigns it.
 */
package org.dalvonia.merchantmodule.utils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.WriterException;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.DialogCompanyShareBinding;
import org.dalvonia.merchantmodule.entity.CompanyHomeEntity;
import org.dalvonia.utilslibrary.cardshare.card.CloseableCard;
import org.dalvonia.utilslibrary.cardshare.card.ProcessingListener;
import org.dalvonia.utilslibrary.cardshare.card.WithProcessingCard;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.QRCodeUtil;

public class CompanyShareCard extends WithProcessingCard implements CloseableCard {

    private CompanyHomeEntity entity;

    /**
     * total is 3 because processing starts exactly three image loads. Each finished load,
     * successful or failed, counts once.
     */
    private int process = 0, total = 3;

    private DialogCompanyShareBinding mBinding;

    public CompanyShareCard(Context context, CompanyHomeEntity entity) {
        super(context);
        this.entity = entity;
    }

    @Override
    public View getView() {
        // Inflated without a parent; the root is returned to the caller to attach.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_company_share, null, false);
        // The logo is shown only when Constant.PROJECT_ID equals "1"; otherwise it is GONE and
        // takes no space.
        mBinding.icGoodsCardLogo.setVisibility("1".equals(Constant.PROJECT_ID) ? View.VISIBLE : View.GONE);
        // Precondition: top_list must hold at least two entries, since indexes 0 and 1 are read
        // here and again in processing.
        mBinding.tvTitle1.setText(entity.getList().getTop_list().get(0).getTitle());
        mBinding.tvTitle2.setText(entity.getList().getTop_list().get(1).getTitle());
        mBinding.tvPrice1.setText("¥" + entity.getList().getTop_list().get(0).getPrice());
        mBinding.tvPrice2.setText("¥" + entity.getList().getTop_list().get(1).getPrice());
        mBinding.tvShopTitle.setText(entity.getList().getCompany_info().getName());
        mBinding.tvShopBusiness.setText(entity.getList().getCompany_info().getBusiness());
        try {
            // The QR code is built at size 1000. If encoding throws WriterException, the image
            // stays empty and the card still goes on to load images.
            mBinding.imageQrCode.setImageBitmap(QRCodeUtil.createQRCode(entity.getList().getShareInfo().getShareUrl(), 1000));
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Loads start only after the text fields are bound; completion is reported once all three
        // have called back.
        processing(mListener);

        return mBinding.getRoot();
    }

    @Override
    public View getShareUI() {
        return mBinding.root;
    }

    @Override
    public View getCloseView() {
        return mBinding.close;
    }

    /**
     * Synchronized so that concurrent load callbacks can't lose an increment. onComplete fires
     * once, on the third finished load.
     */
    private synchronized void update() {
        process++;
        if (process == total) {
            mListener.onComplete();
        }
    }

    @Override
    protected void processing(final ProcessingListener listener) {
        ImageLoader.getInstance().loadImageData(context, entity.getList().getTop_list().get(0).getImg(), new DisplayImage(mBinding.goodsImage1));
        ImageLoader.getInstance().loadImageData(context, entity.getList().getTop_list().get(1).getImg(), new DisplayImage(mBinding.goodsImage2));
        // Exactly three loads, matching total. Adding or removing one here also requires changing
        // total, or onComplete fires early or never.
        ImageLoader.getInstance().loadImageData(context, entity.getList().getCompany_info().getLogo(), new DisplayImage(mBinding.imageShopLogo));
    }

    private class DisplayImage implements LoadListener {
        private ImageView target;

        DisplayImage(ImageView target) {
            this.target = target;
        }

        @Override
        public void onLoadSuccess(Bitmap bitmap, Drawable drawable) {
            target.setImageDrawable(drawable);
            update();
        }

        @Override
        public void onLoadFailed(Drawable drawable) {
            // A failed load leaves the view's image as it was but still counts, so one bad URL
            // cannot keep the card from completing.
            update();
        }
    }
}
