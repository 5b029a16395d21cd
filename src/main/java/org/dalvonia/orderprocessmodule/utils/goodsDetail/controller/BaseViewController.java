/*
 * Fills the basic section of a goods detail screen from a GoodsDetailEntity through the fragment's
 * data binding. fillData tells the hosting ActivityProductDetail whether to show material and
 * drops the loading placeholder. It then builds the banner, where an optional video comes first
 * and carousel images follow. Taps on the banner open GoodsImagePreviewActivity with the whole
 * entity serialized to JSON. It also sets the price, the commission or crossed-out old price, the
 * stock, a title with an optional group badge, sharing and an activity-rules dialog. reset does
 * nothing, so repeated fillData calls simply overwrite views and listeners.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.controller;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityProductDetail;
import org.dalvonia.orderprocessmodule.activity.GoodsImagePreviewActivity;
import org.dalvonia.orderprocessmodule.databinding.FragmentGoodsDetailBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.RatioFrameLayout;
import org.dalvonia.viewlibrary.banner.BannerView;
import org.dalvonia.viewlibrary.banner.video.HDVideo;

/**
 * @Description: 商品基本信息控制器，包含图片展示、价格等基本信息
 */
public class BaseViewController extends ViewController {

    /**
     * The context passed in must be an ActivityProductDetail, because fillData casts it to that
     * type.
     */
    public BaseViewController(Context context, GoodsDetailEntity entity, FragmentGoodsDetailBinding binding) {
        super(context, entity, binding);
    }

    /**
     * Nothing is cleared here; views that a later fillData does not touch keep their old content.
     */
    @Override
    public void reset() {

    }

    @Override
    public void fillData() {
        // The cast throws ClassCastException if the controller was built with any other kind of
        // context.
        ActivityProductDetail activity = (ActivityProductDetail) mContext;
        if (activity != null) {
            // Material is shown for every goods state except "41005"; the state must be non-null
            // because equals is called on it.
            activity.setShouldShowMaterial(!mEntity.getList().getDetail().getGoods_state().equals("41005"));
        }

        // Only the first call finds a parent; once the placeholder is removed, later calls skip
        // this step. The parent is assumed to be a FrameLayout.
        if (mBinding.llPlaceholder.getParent() != null) {
            ((FrameLayout) mBinding.llPlaceholder.getParent()).removeView(mBinding.llPlaceholder);
        }

        String mVideoPreview = mEntity.getList().getDetail().getVideo_preview();
        String mVideoUrl = mEntity.getList().getDetail().getVideo_url();
        List<BannerView.BannerData> datas = new ArrayList<>();

        // The video entry is only added when both preview and URL are present, and it takes index
        // 0; with a video and three images the banner has four items and the first image sits at
        // index 1.
        if (!TextUtils.isEmpty(mVideoPreview) && !TextUtils.isEmpty(mVideoUrl)) {
            datas.add(new BannerView.BannerData(mVideoUrl, mVideoPreview));
        }

        for (String imgUrl: mEntity.getList().getCarousel()) {
            datas.add(new BannerView.BannerData(imgUrl));
        }

        // Full-screen playback always opens the preview at index 0, the video slot. The playback
        // position is only put in the bundle when positive, so a preview started from the
        // beginning gets no "playPos" key.
        mBinding.banner.setFullScreenClickListener(new HDVideo.OnFullScreenClickListener() {
            @Override
            public void onFullScreenClick(long playPos) {
                Bundle bundle = new Bundle();
                bundle.putString("data", JSON.toJSONString(mEntity));
                bundle.putInt("index", 0);
                if (playPos > 0) {
                    bundle.putLong("playPos", playPos);
                }
                CommonUtil.startActivity(mContext, GoodsImagePreviewActivity.class, bundle);
            }
        });

        mBinding.banner.setData(datas);
        // The clicked banner index is passed through unchanged, so the preview receives the same
        // ordering, with the video first when present.
        mBinding.banner.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                Bundle bundle = new Bundle();
                bundle.putString("data", JSON.toJSONString(mEntity));
                bundle.putInt("index", index);
                CommonUtil.startActivity(mContext, GoodsImagePreviewActivity.class, bundle);
            }
        });

        mBinding.tvmPrice.setText("¥" + mEntity.getList().getDetail().getPrice());

        String commission = mEntity.getList().getDetail().getDistribution_price();
        // The commission branch is taken only for shopkeepers with non-empty commission text. A
        // shopkeeper with empty commission falls through to the old-price branch. A value such as
        // "0.00" parses to zero and sets nothing, and non-numeric text makes parseDouble throw
        // NumberFormatException.
        if (UserUtil.isShopKeeper(mContext) && !TextUtils.isEmpty(commission)) {
            if (Double.parseDouble(commission) != 0) {
                mBinding.tvCommission.setText("赚" + commission);
            }
        } else {
            String oldPrice = mEntity.getList().getDetail().getOprice();
            if (oldPrice != null && oldPrice.length() != 0) {
                // setFlags replaces the paint's flag set with the strike-through flag, so the old
                // price is drawn crossed out.
                mBinding.tvoldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mBinding.tvoldmoney.setText("¥" + oldPrice);
            }
        }

        mBinding.tvInventory.setText(mEntity.getList().getDetail().getStock());

        mBinding.title.setText(getTitleText(mEntity.getList().getDetail().getTitle()));

        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.share(mContext, mEntity);
            }
        });

        // The rules link is visible only for activity codes 70001 to 70004 and hidden for any
        // other code, including null.
        mBinding.tvActivityRules.setVisibility("70001".equals(mEntity.getList().getDetail().getActivity_code())
                || "70002".equals(mEntity.getList().getDetail().getActivity_code())
                || "70003".equals(mEntity.getList().getDetail().getActivity_code())
                || "70004".equals(mEntity.getList().getDetail().getActivity_code()) ? View.VISIBLE : View.GONE);

        mBinding.tvActivityRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and view are built on every tap, so nothing from an earlier dialog
                // is reused.
                final Dialog mAlertDialog = new Dialog(mContext);
                Window window = mAlertDialog.getWindow();

                // The window background is transparent, so only the rules image shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final View dialogView = View.inflate(mContext, R.layout.dialog_product_detail_activity_rules, null);
                final ImageView targetView = (ImageView) dialogView.findViewById(R.id.iv_img);
                ImageLoader.getInstance().displayImage(targetView, mEntity.getList().getDetail().getActivity_explain(), new ImageConfig.Builder()
                        .listener(new LoadListener() {
                            @Override
                            public void onLoadSuccess(Bitmap bitmap, Drawable result) {
                                // The container's aspect ratio follows the loaded image, so a
                                // 750×1500 image gives 0.5. The image's parent must be a
                                // RatioFrameLayout for the cast to succeed.
                                float width = result.getIntrinsicWidth();
                                float height = result.getIntrinsicHeight();
                                float ratio = width / height;
                                RatioFrameLayout parent = (RatioFrameLayout) targetView.getParent();
                                parent.setRatio(ratio);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorResult) {

                            }
                        })
                        .build());
                // A tap anywhere on the dialog content closes it.
                dialogView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.setContentView(dialogView);
                mAlertDialog.show();
                // Gravity and width are applied after show(). The width is 90% of the screen, so a
                // 1080-pixel screen gives 972.
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = (int) (CommonUtil.getScreenWidth(mContext) * 0.9F);
                window.setAttributes(attributes);
            }
        });
    }

    /**
     * With group data, the group number is prefixed to the detail title and covered by an image
     * span, so the badge replaces those characters. Without group data the title argument is
     * returned unchanged.
     */
    private CharSequence getTitleText(String title) {
        if (mEntity.getList().getGroup() != null) {
            String groupTitle = mEntity.getList().getGroup().getGroupNum();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(groupTitle + mEntity.getList().getDetail().getTitle());
            ImageSpan imageSpan = new ImageSpan(mContext, getGroupTitlePrefix(groupTitle));
            // The span covers exactly the group-number characters, so the badge bitmap is drawn in
            // their place, followed by the title text.
            spannableBuilder.setSpan(imageSpan, 0, groupTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spannableBuilder;
        }

        return title;
    }

    /**
     * The badge view is never attached to a window, so it is laid out through
     * CommonUtil.layoutView before being captured as a bitmap for the image span.
     */
    private Bitmap getGroupTitlePrefix(String text) {
        View groupPrefixView = View.inflate(mContext, R.layout.group_prefix, null);
        TextView textView = (TextView) groupPrefixView.findViewById(R.id.text);
        textView.setText(text);

        CommonUtil.layoutView(groupPrefixView, -1, -1);
        return CommonUtil.loadBitmapFromView(groupPrefixView);
    }
}
