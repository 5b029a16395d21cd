/*
 * Shows a full-screen preview of a product's images and optional video, built from a
 * GoodsDetailEntity passed as a JSON "data" extra. Alongside the media it shows price, either
 * earnings or a struck-through old price, stock, title and a share button. The banner starts with
 * the video entry when both its preview and URL are present, followed by the carousel images. It
 * opens at the "index" extra, resumes video at "playPos", and keeps a one-based "n/total" counter
 * up to date.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityGoodsImagePreviewBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.banner.BannerView;

public class GoodsImagePreviewActivity extends BaseActivity {

    private ActivityGoodsImagePreviewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_image_preview);

        init();
    }

    @Override
    public void onBackPressed() {
        // Lets the video player handle Back first, such as leaving full screen; the activity
        // closes only when the player does not consume it.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is filled in and the screen stays empty.
        if (bundle == null)
            return;

        final GoodsDetailEntity entity = JSON.parseObject(bundle.getString("data"), GoodsDetailEntity.class);
        mBinding.tvPrice.setText("¥" + entity.getList().getDetail().getPrice());

        String earnMoney = entity.getList().getDetail().getDistribution_price();
        // For a shopkeeper with a distribution price, "赚" is shown only when the price parses to
        // nonzero; e.g. "0.00" shows nothing. Other users see the old price struck through.
        if (UserUtil.isShopKeeper(this) && !TextUtils.isEmpty(earnMoney)) {
            if (Double.parseDouble(earnMoney) != 0) {
                mBinding.tvEarnMoney.setText("赚" + earnMoney);
            }
        } else {
            String oPrice = entity.getList().getDetail().getOprice();
            if (oPrice != null && oPrice.length() != 0) {
                mBinding.tvEarnMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                mBinding.tvEarnMoney.setText("¥" + oPrice);
            }
        }

        mBinding.tvStock.setText(entity.getList().getDetail().getStock());
        mBinding.tvTitle.setText(entity.getList().getDetail().getTitle());
        mBinding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.share(context, entity);
            }
        });

        final String videoPreview = entity.getList().getDetail().getVideo_preview();
        String videoUrl = entity.getList().getDetail().getVideo_url();

        final List<BannerView.BannerData> bannerData = new ArrayList<>();

        // When present, the video entry sits at position 0, so the image positions shift up by
        // one.
        if (!TextUtils.isEmpty(videoPreview) && !TextUtils.isEmpty(videoUrl)) {
            bannerData.add(new BannerView.BannerData(videoUrl, videoPreview));
        }

        for (String carousel : entity.getList().getCarousel()) {
            bannerData.add(new BannerView.BannerData(carousel));
        }
        mBinding.banner.setData(bannerData);

        int index = bundle.getInt("index", 0);
        mBinding.banner.scrollToPosition(index);
        long playPos = bundle.getLong("playPos", 0);
        // Seeks only for a positive position and applies it to the banner entry at index.
        if (playPos > 0)
            mBinding.banner.seekTo(index, playPos);

        // Counter is one-based: index 0 with four entries shows "1/4".
        mBinding.tvIndex.setText((index + 1) + "/" + bannerData.size());

        mBinding.banner.setOnBannerChangeListener(new BannerView.OnBannerChangeListener() {
            @Override
            public void onBannerSelected(int position) {
                mBinding.tvIndex.setText((position + 1) + "/" + bannerData.size());
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; going through onBackPressed keeps the video
     * Back check.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected int getStatusBarColor() {
        // Black status bar to match the full-screen media view.
        return Color.BLACK;
    }
}
