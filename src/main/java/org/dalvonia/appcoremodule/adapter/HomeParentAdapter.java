/*
 * Binds a home-page feed of section entries to a multi-type grid list. Each entry's integer view
 * type picks a layout and a bind method in convert, while its layout type string picks how many of
 * mMaxColumn grid spans it takes. Some types render a whole section through getParent(), and
 * others render only their own entry. Clicks are routed by href model through initSubClick,
 * through initTitleClick for titles, or to web, share and shelf actions. The isSupportDouble12
 * flag, set from outside, changes margins, corners and edge decorations during binding, so it must
 * be set before items bind.
 */
package org.dalvonia.appcoremodule.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.activity.CeoRecommendedActivity;
import org.dalvonia.appcoremodule.activity.CommProductSearchActivity;
import org.dalvonia.appcoremodule.activity.NavigationGoodsListActivity;
import org.dalvonia.appcoremodule.activity.SelectionActivitiesActivity;
import org.dalvonia.appcoremodule.entity.HomeEntity;
import org.dalvonia.appcoremodule.utils.BannerJump;
import org.dalvonia.appcoremodule.utils.BannerJumpData;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.card.NormalGoodsCard;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.GlideImageLoader;
import org.dalvonia.viewlibrary.MarqueeView;
import org.dalvonia.viewlibrary.RatioFrameLayout;
import org.dalvonia.viewlibrary.RoundImageView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页Adapter
 */
public class HomeParentAdapter extends BaseMultiItemQuickAdapter<HomeEntity.ListBean.SectionBean.SectionDatasBean, BaseViewHolder> {


    /**
     * 60 divides evenly by 2, 3, 4 and 5, so every span size computed from it is a whole number:
     * 30, 20, 15 or 12.
     */
    private final int mMaxColumn = 60;
    /**
     * Read only while binding single-image and navigation rows, so changing it affects rows bound
     * afterwards; rows already on screen keep their look until they are rebound.
     */
    private boolean isSupportDouble12;

    /**
     * Each registered integer is a view type matched in convert. Types 6 and 7 share one layout,
     * and types 8, 13, 14, 16 and 17 share the single-image layout and are all bound the same way.
     */
    public HomeParentAdapter(List<HomeEntity.ListBean.SectionBean.SectionDatasBean> datas) {
        super(datas);
        addItemType(4, R.layout.home_carousel_type); // 轮播图
        addItemType(2, R.layout.home_scroll_type); // 滚动文字
        addItemType(3, R.layout.home_table_type); // 导航分类
        addItemType(5, R.layout.home_label_one_type);  //商品标签一列
        addItemType(6, R.layout.home_label_two_type); // 商品标签两列
        addItemType(7, R.layout.home_label_two_type); // 商品标签三列
        addItemType(8, R.layout.home_single_image_type); // 单图
        addItemType(9, R.layout.home_title_type); // 商品标签title
        addItemType(1, R.layout.home_page_type); // 商品标签图文详情
        addItemType(10, R.layout.home_title_line_type); // 带有线条的title
        addItemType(11, R.layout.home_rush_to_purchase_type);//抢购模块
        addItemType(13, R.layout.home_single_image_type);
        addItemType(14, R.layout.home_single_image_type);
        addItemType(15, R.layout.home_double_12_type); // 双十二活动布局
        addItemType(16, R.layout.home_single_image_type);
        addItemType(17, R.layout.home_single_image_type);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the RecyclerView to use a GridLayoutManager; any other manager throws
        // ClassCastException here.
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Span size is picked from the layout type string, not from the integer view type
                // used in convert, so both must agree for an entry to lay out as intended.
                String type = mData.get(position).getLayoutType();
                switch (type) {
                    case "label_two":  //两列
                        return mMaxColumn / 2;
                    case "label_three":  //三列
                        return mMaxColumn / 3;
                    case "table":
                        // Navigation cells split a row by section size: a section of 7 entries
                        // gives 4 columns, so each cell takes 60 / 4 = 15 spans. getTableColumn
                        // never returns zero, so an empty section still divides, by 3.
                        return mMaxColumn / getTableColumn(mData.get(position).getParent().getSection_datas().size());
                    default:
                        return mMaxColumn;
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        // View types with no case here, such as 10, get no binding and show their inflated layout
        // unchanged.
        switch (helper.getItemViewType()) {
            case 4: // 轮播图
                // Carousel, title and double-twelve rows render their whole parent section from a
                // single entry, while the other types render only their own entry.
                initCarousel(helper, item.getParent());
                break;
            case 2: //滚动文字
                initScroll(helper, item);
                break;
            case 3: //分类导航
                initTable(helper, item);
                break;
            case 5:  //商品一列
            case 6:  //商品两列
            case 7:  //商品三列
                initLabel(helper, item);
                break;
            case 8: //单图
            case 13:
            case 14:
            case 16:
            case 17:
                initSingleImage(helper, item);
                break;
            case 9:
                initTitleView(helper, item.getParent());
                break;
            case 1:
                initPage(helper, item);
                break;
            case 11:
                initRushPurchase(helper, item);
                break;
            case 15:
                initDouble12(helper, item.getParent().getSection_datas());
                break;
        }
    }

    public void setSupportDouble12(boolean supportDouble12) {
        isSupportDouble12 = supportDouble12;
    }

    /**
     * 双十二活动条目跳转网页
     *
     * @param data 所有item
     * @param pos  当前条目
     */
    private void jumpDouble12(List<HomeEntity.ListBean.SectionBean.SectionDatasBean> data, int pos) {
        // The entry's data id is used as the page URL, and the share details come from its share
        // object, which must be non-null for this call.
        Bundle bundle = new Bundle();
        bundle.putString("url", data.get(pos).getData_id());
        bundle.putBoolean("IS_NEED_SHARE", true);
        bundle.putString("SHARE_TITLE", data.get(pos).getShare().getShare_title());
        bundle.putString("SHARE_CONTENT", data.get(pos).getShare().getShare_content());
        bundle.putString("SHARE_IMAGE", data.get(pos).getShare().getShare_img());
        bundle.putString("SHARE_URL", data.get(pos).getShare().getShare_url());
        CommonUtil.startActivity(mContext, ActivityWeb.class, bundle);
    }

    /**
     * 支持跳页的条目
     */
    private void jumpLink(String link, HomeEntity.ListBean.SectionBean.SectionDatasBean.ShareBean share) {
        Bundle bundle = new Bundle();
        bundle.putString("url", link);
        // Sharing is enabled only when a share object is given; with null, as the bargain route
        // passes, the web page opens without share extras.
        bundle.putBoolean("IS_NEED_SHARE", share != null);
        if (share != null) {
            bundle.putString("SHARE_TITLE", share.getShare_title());
            bundle.putString("SHARE_CONTENT", share.getShare_content());
            bundle.putString("SHARE_IMAGE", share.getShare_img());
            bundle.putString("SHARE_URL", share.getShare_url());
        }
        CommonUtil.startActivity(mContext, ActivityWeb.class, bundle);

    }

    /**
     * 双十二活动
     */
    private void initDouble12(BaseViewHolder helper, List<HomeEntity.ListBean.SectionBean.SectionDatasBean> item) {

        // The list needs at least seven entries: index 0 is the background and indices 1 to 6 fill
        // image0 to image5. A shorter list throws IndexOutOfBoundsException.
        ImageLoader loader = ImageLoader.getInstance();
        //背景图
        loader.displayImage((ImageView) helper.getView(R.id.bg), item.get(0).getImg());
        ImageView image0 = helper.getView(R.id.image0);
        ImageView image1 = helper.getView(R.id.image1);
        ImageView image2 = helper.getView(R.id.image2);
        ImageView image3 = helper.getView(R.id.image3);
        ImageView image4 = helper.getView(R.id.image4);
        ImageView image5 = helper.getView(R.id.image5);
        loader.displayImage(image0, item.get(1).getImg());
        loader.displayImage(image1, item.get(2).getImg());
        loader.displayImage(image2, item.get(3).getImg());
        loader.displayImage(image3, item.get(4).getImg());
        loader.displayImage(image4, item.get(5).getImg());
        loader.displayImage(image5, item.get(6).getImg());

        // Each view opens the entry one past its own index, so image0 opens entry 1 and image5
        // opens entry 6, matching the images loaded above.
        image0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDouble12(item, 1);
            }
        });
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDouble12(item, 2);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDouble12(item, 3);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDouble12(item, 4);
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDouble12(item, 5);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDouble12(item, 6);
            }
        });

    }

    /**
     * 预售
     */
    private void setPreSellView(View view, String type) {
        // Only the exact string "1" shows the badge. Null, empty or any other value hides it with
        // GONE, so it takes no space.
        view.setVisibility(type != null && type.equals("1") ?
                View.VISIBLE : View.GONE);
    }

    /**
     * 抢购页面
     */
    private void initRushPurchase(BaseViewHolder helper, HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        CountdownView mCvCountdownView = (CountdownView) helper.getView(R.id.time);
        // The time string is taken as seconds and scaled to milliseconds, so "90" starts a 90000
        // ms countdown. A non-numeric value throws NumberFormatException while binding.
        mCvCountdownView.start(Long.parseLong(item.getTime()) * 1000);
        mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // When the countdown ends, a refresh event tagged "home_refresh" is posted on the
                // default bus for the subscribers that reload the data.
                EventBus.getDefault().post(new RefreshDataEvent("home_refresh"));
            }
        });
        ImageLoader loader = ImageLoader.getInstance();
        final ImageView bg = (ImageView) helper.getView(R.id.img_bg);
        final ImageView rightGoods = (ImageView) helper.getView(R.id.img_goods);
        loader.displayImage(rightGoods, item.getImg());
        loader.displayImage(bg, item.getBgimg(), new ImageConfig.Builder().listener(
                new LoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap resource, Drawable drawable) {
                        // Background height follows the image's aspect. A 750×300 image gives w2h
                        // 2.5, so a view 1000 px wide gets height 400. The goods image is then
                        // made square with a side of 400 minus twice the app_edge dimension, which
                        // keeps it inside the background's height.
                        float w2h = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bg.getLayoutParams();
                        int h = (int) (bg.getWidth() / w2h);
                        layoutParams.height = h;
                        bg.setLayoutParams(layoutParams);
                        bg.setScaleType(ImageView.ScaleType.FIT_XY);

                        FrameLayout.LayoutParams goodsLayoutParams = (FrameLayout.LayoutParams) rightGoods.getLayoutParams();
                        goodsLayoutParams.width = goodsLayoutParams.height = (int) (h - mContext.getResources().getDimension(R.dimen.app_edge) * 2);
                        rightGoods.setLayoutParams(goodsLayoutParams);
                        rightGoods.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }
                }
        ).build());
        // The whole row opens the SECKILL_PRODUCT_LIST_ACTIVITY route. Unlike most clicks in this
        // adapter, it has no fast-click guard.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("SECKILL_PRODUCT_LIST_ACTIVITY"));
            }
        });
        // The price text is set without the "¥" prefix that the label and page rows add.
        helper.setText(R.id.tv_price, item.getPrice());
    }

    /**
     * 标题
     */
    private void initTitleView(BaseViewHolder helper, HomeEntity.ListBean.SectionBean item) {
        final TextView title = helper.getView(R.id.tv_title);
        final TextView subTitle = helper.getView(R.id.tv_title_sub);
        // The arrow shows only when the section's arrow flag equals "1".
        helper.setVisible(R.id.iv_arrow, item.getSection_title_arrow().equals("1"));
        title.setText(item.getSection_title_text());
        subTitle.setText(item.getSection_title_sub());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.isFastClick() returns true, the click is dropped. The same guard is
                // used on the other item clicks.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initTitleClick(item);
            }
        });
    }

    /**
     * 滚动文字
     */
    private void initScroll(BaseViewHolder helper, HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        // The icon comes from the parent section. The marquee lists every section entry's title in
        // order, so marquee position pos indexes the same entry in section_datas.
        final ImageView img = helper.getView(R.id.iv_image);
        ImageLoader.getInstance().displayImage(img, item.getParent().getSection_title_icon());
        final MarqueeView fli = helper.getView(R.id.viewfli);
        List<String> list = new ArrayList<>();
        for (int j = 0; j < item.getParent().getSection_datas().size(); j++) {
            list.add(item.getParent().getSection_datas().get(j).getTitle());
        }
        fli.setFlingView(list);
        fli.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getParent().getSection_datas().get(pos).getData_id());
                // The id comes from the clicked entry, but the target is chosen by the bound
                // item's href model: "news_detail" opens the ACTIVITY_INFORMATION_DETAIL route,
                // and any other value opens ACTIVITY_INFORMATION.
                if(item.getHref_model().equals("news_detail")){
                    CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_INFORMATION_DETAIL"),bundle);
                }else {
                    CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_INFORMATION"),bundle);
                }
            }
        });
    }

    /**
     * 商品
     */
    private void initLabel(BaseViewHolder helper, final HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView price = helper.getView(R.id.tv_price);
        price.setText("¥" + item.getPrice());
        ImageView img = helper.getView(R.id.iv_img);
        ImageLoader.getInstance().displayImage(img, item.getImg());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initSubClick(item);
            }
        });
        // Badge visibility is set on every bind, so a recycled row never keeps a badge from an
        // earlier entry.
        setPreSellView(helper.getView(R.id.img_pre_sell), item.getIs_presell());

    }

    /**
     * 单图
     */
    private void initSingleImage(BaseViewHolder helper, final HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        RoundImageView imageView = helper.getView(R.id.iv_img);
        // After the load, the parent RatioFrameLayout takes the image's ratio, so the row height
        // follows the picture; for example, a 1080×540 image sets ratio 2.0. The image view's
        // parent must be a RatioFrameLayout, or the cast throws.
        ImageLoader.getInstance().displayImage(imageView, item.getImg(), new ImageConfig.Builder().listener(
                new LoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap resource, Drawable drawable) {

                        float w2h = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();

                        RatioFrameLayout parent = (RatioFrameLayout) imageView.getParent();
                        parent.setRatio(w2h);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }
                }
        ).build());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initSubClick(item);
            }
        });

        // Only the flagged case zeroes the row margins and the image corner radius; when the flag
        // is off, nothing here sets them.
        if (isSupportDouble12) {
            //单独处理一些活动布局
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            imageView.setBorderRadius(0);
        }
    }

    /**
     * 轮播图
     */
    private void initCarousel(BaseViewHolder helper, final HomeEntity.ListBean.SectionBean item) {
        Banner banner = helper.getView(R.id.banner);

        // Banner height comes from the first entry's line height. "0" gives half the screen width,
        // for example 540 px on a 1080 px screen. Any other value is parsed as whole dp, so "150"
        // becomes dip2px(150). A non-integer value throws NumberFormatException, and an empty
        // section throws on get(0).
        if (item.getSection_datas().get(0).getLine_height().equals("0")) {
            // 根据屏幕宽度设置
            banner.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.getScreenWidth(mContext) / 2));
        } else {
            // 设置dp值
            banner.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext,
                    Integer.valueOf(item.getSection_datas().get(0).getLine_height()))));
        }
        // Image URLs are listed in section order, so a banner position maps back to the same index
        // in section_datas. The full list is also passed to BannerJump.
        final List<String> list = new ArrayList<>();
        for (int m = 0; m < item.getSection_datas().size(); m++) {
            list.add(item.getSection_datas().get(m).getImg());
        }
        banner.setImages(list).setImageLoader(new GlideImageLoader()).start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            /**
             * 点击事件
             * @param position 从1开始的位置
             */
            @Override
            public void OnBannerClick(int position) {
                // After the shift, banner position 1 reads section_datas index 0, and the same
                // index goes into BannerJumpData.
                position -= 1;
                BannerJumpData data = new BannerJumpData(item.getSection_datas().get(position).getData_id(),
                        item.getSection_datas().get(position).getHref_model(),
                        item.getSection_datas().get(position).getHref(), list, position);
                BannerJump.jump(mContext, data);
            }
        });
    }

    /**
     * 图文详情
     */
    private void initPage(BaseViewHolder helper, final HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Only the first entry gets 12 dp of padding on all sides. Every other entry is reset to
        // zero, so a recycled view drops padding left over from a first entry.
        if (item.getPos() == 0) {
            int padding = CommonUtil.dip2px(mContext, 12);
            helper.itemView.setPadding(padding, padding, padding, padding);
        } else {
            helper.itemView.setPadding(0, 0, 0, 0);
        }
        setPreSellView(helper.getView(R.id.img_pre_sell), item.getIs_presell());
        final TextView share = helper.getView(R.id.tv_share);
        final TextView stand = helper.getView(R.id.tv_stand);
        final TextView buy = helper.getView(R.id.tv_buy);
        // The share and shelf buttons show, and buy hides, only when the time field is "41001" or
        // "41002"; any other value shows only buy.
        share.setVisibility(item.getTime().equals("41001") || item.getTime().equals("41002") ?
                View.VISIBLE : View.GONE);
        stand.setVisibility(item.getTime().equals("41001") || item.getTime().equals("41002") ?
                View.VISIBLE : View.GONE);
        buy.setVisibility(item.getTime().equals("41001") || item.getTime().equals("41002") ? View.GONE : View.VISIBLE);

        helper.setText(R.id.tv_title, item.getTitle());
        TextView price = helper.getView(R.id.tv_price);
        price.setText(MessageFormat.format("¥{0}", item.getPrice()));
        ImageView img = helper.getView(R.id.iv_img);
        // The placeholder and error images both depend on the project id: "1" uses the rectangular
        // image, and any other id uses the square one.
        ImageLoader.getInstance().displayImage(img, item.getImg(),
                new ImageConfig.Builder()
                        .error("1".equals(Constant.PROJECT_ID) ? R.mipmap.ic_placeholder_hd_rect :
                                R.mipmap.ic_placeholder_hd_square_other)
                        .placeholder("1".equals(Constant.PROJECT_ID) ? R.mipmap.ic_placeholder_hd_rect :
                                R.mipmap.ic_placeholder_hd_square_other).build());
        TextView pink = helper.getView(R.id.tv_pink);
        pink.setText(MessageFormat.format("赚{0}元", item.getOprice()));
        // The earnings label is hidden for "", "0" and "0.00"; other strings, such as "0.0", show
        // it.
        pink.setVisibility(!item.getOprice().equals("") && !item.getOprice().equals("0")
                && !item.getOprice().equals("0.00") ? View.VISIBLE : View.GONE);

        // The button's text, color and background are set from the current state before the click
        // handler can flip it.
        setBtnStand(item.getTime(), item, stand);

        stand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a BaseActivity here. Loading starts before the request and is
                // stopped in both the success and the failure callback.
                final BaseActivity activity = (BaseActivity) mContext;
                activity.startLoad(1);
                Map<String, String> map = new HashMap<>();
                map.put("goods_id", item.getData_id());
                // State "41002" posts to shelf_goods, and any other state posts to lower_goods.
                // The goods id sent is the entry's data id.
                HttpFactory.createHttpRequest().postRequest(
                        (item.getTime().equals("41002") ? "store/goods/shelf_goods" : "store/goods/lower_goods"),
                        map, new HttpCallback() {
                            @Override
                            public void onResponseSucceed(String object, int count) {
                                activity.stopLoad();
                                try {
                                    JSONObject jsonObject = new JSONObject(object);
                                    CommonUtil.Toast(mContext, jsonObject.optString("hint"));
                                    // The state flips only after a reply that accepts the change.
                                    // "41001" becomes "41002", and anything else becomes "41001".
                                    // A refusal, parse error or network failure leaves the state
                                    // and button as they were, with loading stopped.
                                    if (!"40000".equals(jsonObject.optString("code"))) {
                                        return;
                                    }
                                    item.setTime(item.getTime().equals("41001") ? "41002" : "41001");
                                    setBtnStand(item.getTime(), item, stand);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onRequestFailure(Request request, IOException e, int count) {
                                activity.stopLoad();
                            }
                        });
            }
        });
        // The share sheet opens with no fast-click guard, unlike the image and buy clicks.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare(item);
            }
        });
        // Image and buy clicks both go to initSubClick, so the target depends on the entry's href
        // model.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initSubClick(item);
            }
        });
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initSubClick(item);
            }
        });
    }

    /**
     * 设置上下架按钮
     */
    private void setBtnStand(String s, HomeEntity.ListBean.SectionBean.SectionDatasBean item, TextView stand) {
        // Only "41001" gets the "下架" text with dark text and a stroke background. Any other state,
        // "41002" included, gets "上架" with the home color.
        stand.setText(s.equals("41001") ? "下架" : "上架");
        stand.setTextColor(ContextCompat.getColor(mContext,
                s.equals("41001") ? R.color.app_btn_bg_color_333333 : R.color.app_home_color));
        stand.setBackgroundResource(s.equals("41001") ? R.drawable.bg_app_666666_small_radius_stroke : R.drawable.bg_btndarkline);
    }

    /**
     * 分享选择
     */
    private void initShare(final HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        ShareMediator mediator = new ShareMediator(mContext);
        GoodsCardParam param = new GoodsCardParam();
        // Fields are filled from the entry's getters as they stand: the card image from getHref(),
        // the price from getPicture_price() and the share URL from getRadius(). The original price
        // is left empty.
        param.img = item.getHref();
        param.price = item.getPicture_price();
        param.oprice = "";
        param.shareUrl = item.getRadius();
        param.shareTitle = item.getTitle();
        param.shareContent = item.getSub_title();
        // The dialog title is empty when the earnings amount is "" or "0.00". Otherwise it is an
        // HTML string with the amount in red, such as "赚5.00元" for "5.00".
        param.dialogTitle = item.getOprice().equals("") || item.getOprice().equals("0.00") ? "" :
                "分享好友下单   <font color='#ff3742'>赚" + item.getOprice() + "元</font>";
        if ("20001".equals(item.getActivity_code()) ||
                "21001".equals(item.getActivity_code()) ||
                "70001".equals(item.getActivity_code()) ||
                "70003".equals(item.getActivity_code())) {
            // 活动商品：20001、21001 对应类型1，70001 对应类型4，70003 对应类型3
            if ("20001".equals(item.getActivity_code()) ||
                    "21001".equals(item.getActivity_code())) {
                param.activityType = GoodsCardParam.ACTIVITY_SECOND_KILL_ADVANCE;
            } else {
                param.activityType = "70001".equals(item.getActivity_code()) ? GoodsCardParam.ACTIVITY_BUY_AND_GET_IN_PROGRESS : GoodsCardParam.ACTIVITY_BUY_AND_GET_ADVANCE;
            }
            // The activity time is set only for these four codes. For other goods, nothing here
            // sets an activity type or time.
            param.activityTime = item.getActivity_picture();
        }
        // The same param both fills the NormalGoodsCard and drives the mediator, which is offered
        // every platform in ShareMediator.Platform.all.
        mediator.share(param, new NormalGoodsCard(mContext, param), ShareMediator.Platform.all);
    }

    /**
     * 导航分类
     */
    private void initTable(BaseViewHolder helper, final HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg());
        helper.setText(R.id.tvName, item.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initSubClick(item);
            }
        });
        // Edge decorations appear only when the flag is set: the left one on the first cell and
        // the right one on the last. A one-entry section matches both conditions, and the first
        // branch wins, so only the left one shows. Both are hidden in every other case, which also
        // resets recycled cells.
        ImageView left = helper.getView(R.id.left);
        ImageView right = helper.getView(R.id.right);
        if (isSupportDouble12) {
            if (item.getPos() == 0) {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.GONE);
            } else if (item.getPos() == (item.getParent().getSection_datas().size() - 1)) {
                left.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
            } else {
                left.setVisibility(View.GONE);
                right.setVisibility(View.GONE);
            }
        } else {
            left.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
        }
    }

    /**
     * 设置获取标题跳页
     */
    private void initTitleClick(HomeEntity.ListBean.SectionBean item) {

        Bundle bundle = new Bundle();
        // Only "label" is handled; it opens the topic list using the section's title icon value as
        // the label id. Any other href leaves the click with no effect.
        switch (item.getSection_title_href()) {
            case "label": {
                //跳转专题列表
                bundle.putString("label_id", item.getSection_title_icon());
                CommonUtil.startActivity(mContext, SelectionActivitiesActivity.class, bundle);
                break;
            }
        }
    }


    /**
     * 子类点击跳转分发
     */
    private void initSubClick(HomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        Bundle bundle = new Bundle();
        // Unknown href models fall through with no action. "product_detail", "goods_detail" and
        // "product_list" all open the same ACTIVITY_PRODUCT_DETAIL route with the data id as "id".
        switch (item.getHref_model()) {
            case "product_detail":
            case "goods_detail": {
                //商品详情
                bundle.putString("id", item.getData_id());
                CommonUtil.startActivity(mContext,
                        RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
                break;
            }
            case "nav_detail":
            case "nav_editor": {
                //分类商品列表
                bundle.putString("nav_id", item.getData_id());
                CommonUtil.startActivity(mContext, NavigationGoodsListActivity.class, bundle);
                break;
            }
            case "goods_search": {
                //商品搜索
                bundle.putString("cid", item.getData_id());
                CommonUtil.startActivity(mContext, CommProductSearchActivity.class, bundle);
                break;
            }
            case "label": {
                //跳转专题列表
                bundle.putString("label_id", item.getData_id());
                CommonUtil.startActivity(mContext, SelectionActivitiesActivity.class, bundle);
                break;
            }
            case "label_ceo": {
                //店长推荐
                bundle.putString("id", item.getData_id());
                CommonUtil.startActivity(mContext, CeoRecommendedActivity.class, bundle);
                break;
            }
            case "weburl": {
                //网页跳转类型
                bundle.putString("url", item.getData_id());
                bundle.putString("flag", "");
                CommonUtil.startActivity(mContext, ActivityWeb.class, bundle);
                break;
            }
            case "product_list": {
                //跳转到商品详情
                bundle.putString("id", item.getData_id());
                CommonUtil.startActivity(mContext,
                        RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
                break;
            }
            case "upgrade_hints": {
                //提示升级
                CommonUtil.Toast(mContext, "请至应用市场检查更新");
                break;
            }
            case "group": {
                //拼团跳转
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("SPELL_GROUP_LIST_ACTIVITY"));
                break;
            }
            case "bargain": {
                //砍价
                jumpLink(item.getHref(), null);
                break;
            }
            case "recharge": {
                //充值中心
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("CHARGE_WALLET_ACTIVITY"));
                break;
            }
        }
    }

    /**
     * 获取分类导航列数
     */
    private int getTableColumn(int size) {
        // Column count by section size: 1, 2, 3 and 6 give 3; 4, 7 and 8 give 4; 5 and 9 or more
        // give 5. Zero or negative sizes fall to the default branch and give 3. Dividing 60 by
        // these gives 20, 15 or 12 spans per cell.
        switch (size) {
            case 1:
            case 2:
                return 3;
            case 5:
                return 5;
            case 6:
                return 3;
            case 3:
                return 3;
            case 4:
                return 4;
            case 7:
            case 8:
                return 4;
            default:
                if (size >= 9) {
                    return 5;
                } else {
                    return 3;
                }
        }
    }
}
