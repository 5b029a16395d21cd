/*
 * Builds the goods detail page's dynamic sections from a GoodsDetailEntity. Top activity banners
 * are inserted at index 1 of the dynamic container's parent; the service, bargain and content
 * sections, web views and recommendations are appended to the container. fillData runs the steps
 * in a fixed order. For four activity codes it first shows a ranking web view, and the links
 * clicked in that view decide whether the content sections are removed or rebuilt. mDynamicViews
 * records attached views in attach order, reset clears the page for a new fill, and destroy
 * releases the web views.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.FragmentGoodsDetailBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.BargainView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.CommentView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.CompanyView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.CouponView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.DynamicView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.GoodsDetailWeb;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.GroupView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.JustPreSellView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.RecommendGoodsView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.ScoreView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.ServiceView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.SpecView;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.TopActivityPreSell;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.TopActivityPrompt;

public class DynamicViewController extends ViewController {

    /**
     * Ranking web view, created only for the four codes handled by setBuyAndGetUI. removeContentUI
     * and removeAddedContentUI use it as the boundary that separates fixed views from content
     * views.
     */
    private GoodsDetailWeb mParentWeb;
    private GoodsDetailWeb mDetailWeb;
    /**
     * Counts every view inserted into the container's parent, including the JustPreSellView that
     * is not added to mDynamicViews, so that reset removes exactly that many children.
     */
    private int mTopActivityViewCount;
    /**
     * Views are appended in attach order; removeAddedContentUI depends on that order to find the
     * content views that follow the ranking web.
     */
    private List<DynamicView> mDynamicViews = new ArrayList<>();
    /**
     * Stays null when the like list is empty or when only the ranking UI is shown, in which case
     * addRecommendData does nothing.
     */
    private RecommendGoodsView recommendGoodsView;

    public DynamicViewController(Context context, GoodsDetailEntity entity, FragmentGoodsDetailBinding binding) {
        super(context, entity, binding);
    }

    @Override
    public void fillData() {
        // 添加顶部活动样式
        addTopActivity();
        // 添加服务
        addService();
        // 添加砍价View
        addBargainView();
        // Top, service and bargain views are added before this branch, so they always precede the
        // ranking web in mDynamicViews and survive removeAddedContentUI.
        String activity_code = mEntity.getList().getDetail().getActivity_code();
        if (activity_code.equals("70001") ||
                activity_code.equals("70002") ||
                activity_code.equals("70003") ||
                activity_code.equals("70004")) {
            // 买享送和预售买享送要显示排名
            setBuyAndGetUI();
        } else {
            // 其他类型立即显示内容
            addContentUI();
        }

    }

    private void setBuyAndGetUI() {
        // No content views are added here; they appear only after the ranking page navigates to a
        // page=2 URL.
        mParentWeb = addWeb(mEntity.getList().getDetail().getRanking_web_url());
        mBinding.refresh.loadComplete();
        mParentWeb.setWebClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String overrideUrl) {
                // Returning true below keeps the WebView from loading any URL itself, /appDownPage
                // ones included; those are simply ignored.
                if (!overrideUrl.contains("/appDownPage")) {
                    // Matching is by substring, so a URL containing page=10 also takes this
                    // branch, and page=0 or page=1 is checked before page=2.
                    if (overrideUrl.contains("page=0")
                            || overrideUrl.contains("page=1") // 一到五名不显示其他view
                            ) {
                        mBinding.refresh.loadComplete();
                        // Hides content for the top ranks while leaving the ranking web and
                        // service views attached.
                        removeContentUI();

                    } else if (overrideUrl.contains("page=2")) {
                        // 其他名次显示内容
                        // 大于五名显示内容并启用加载更多
                        removeAddedContentUI();
                        addContentUI();
                        mBinding.refresh.loadMoreEnabled();
                    }
                }

                return true;
            }
        });
    }

    private void addContentUI() {
        addCoupon();
        addScore();
        addSpec();
        addGroup();
        addComment();
        addCompanyInfo();
        mDetailWeb = addWeb(mEntity.getList().getDetail().getWebUrl());
        recommendGoodsView = addRecommendView();
    }

    /**
     * Without a bargain status no bargain view is added; only the three listed initial codes
     * produce one.
     */
    private void addBargainView() {
        if(mEntity.getList().getDetail().getBargain_status()==null){
            return;
        }
        String initial_code = mEntity.getList().getDetail().getBargain_status().getInitial_code();
        if (initial_code.equals("24001")
                || initial_code.equals("24002")
                || initial_code.equals("24003")
                ) {
            DynamicView dynamicView = new BargainView(mContext, mEntity);
            dynamicView.attachToContainer(mBinding.llDynamicContainer, null, -1);
            mDynamicViews.add(dynamicView);
        }
    }

    private void removeContentUI() {
        // Detaches every tracked view except ServiceView instances and the ranking web, which also
        // covers top-activity and bargain views held in the list. Views stay in mDynamicViews, and
        // the JustPreSellView is untouched because it is not tracked.
        for (DynamicView mDynamicView : mDynamicViews) {
            if (mDynamicView instanceof ServiceView) {
                continue;
            } else if (mDynamicView == mParentWeb) {
                continue;
            } else {
                mDynamicView.detachFromContainer();
            }
        }
    }

    private void removeAddedContentUI() {
        // Takes the views after the ranking web. For example, with [prompt, service, parentWeb,
        // coupon, comment, detailWeb] indexOf gives 2, so subList(3, 6) holds coupon, comment and
        // detailWeb. Clearing the sublist removes them from mDynamicViews and leaves [prompt,
        // service, parentWeb].
        List<DynamicView> contentViews = mDynamicViews.subList(mDynamicViews.indexOf(mParentWeb) + 1, mDynamicViews.size());
        for (DynamicView contentView : contentViews) {
            contentView.detachFromContainer();
        }
        contentViews.clear();
    }

    @Override
    public void reset() {
        mBinding.llDynamicContainer.removeAllViews();
        mDynamicViews.clear();
        // Top activity views are inserted at index 1 of the container's parent, so as many children
        // as were added are removed there, and the count is cleared after this.
        // 移除顶部活动View
        ViewGroup parent = (ViewGroup) mBinding.llDynamicContainer.getParent();
        for (int i = 0; i < mTopActivityViewCount; i++) {
            parent.removeViewAt(1);
        }
        mTopActivityViewCount = 0;
    }

    /**
     * Releases whichever web views were created; reset does not clear these fields.
     */
    public void destroy() {
        if (mParentWeb != null) {
            mParentWeb.destroy();
        }
        if (mDetailWeb != null) {
            mDetailWeb.destroy();
        }
    }

    /**
     * Forwards recommendation data to the recommend view only if one was attached.
     */
    public void addRecommendData(List<GoodsDetailEntity.ListBean.LikeListBean> like_list) {
        if (recommendGoodsView != null) {
            recommendGoodsView.addData(like_list);
        }
    }

    private void addGroup() {
        // 拼团显示
        GoodsDetailEntity.ListBean.GroupBean group = mEntity.getList().getGroup();
        // A group view is shown only when the group has at least one record.
        if (group != null && group.getRecord() != null && group.getRecord().size() > 0) {
            GroupView groupView = new GroupView(mContext, mEntity);
            groupView.attachToContainer(mBinding.llDynamicContainer, null, -1);
            // Runs after attaching, so the view exists in the container when it jumps to the
            // selected record.
            processGroup(groupView);
            mDynamicViews.add(groupView);
        }

    }

    private void processGroup(GroupView groupView) {
        // mContext must be an Activity here, or the cast throws ClassCastException.
        Intent intent = ((Activity) mContext).getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // 定位到intent中指定的拼团记录
        String group_id = bundle.getString("group_id", "");
        if (group_id != null && group_id.length() != 0) {
            String activity_type = mEntity.getList().getDetail().getActivity_type();
            // Selection from the intent applies only when activity type is "3"; any other type
            // leaves the default group display.
            if (!"3".equals(activity_type)) {
                return;
            }
        } else {
            return;
        }

        List<GoodsDetailEntity.ListBean.GroupBean.RecordBean> record = mEntity.getList().getGroup().getRecord();
        int index = -1;
        // Linear search for the first record whose id matches; with no match, index stays -1 and
        // nothing changes.
        for (int i = 0; i < record.size(); i++) {
            if (group_id.equals(record.get(i).getGroup_record_id())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            groupView.showOtherGroupInfo(index);
        }
    }

    private RecommendGoodsView addRecommendView() {
        // Returns null when there are no liked goods, so callers must expect no recommend view.
        if (mEntity.getList().getLike_list().size() > 0) {
            RecommendGoodsView recommendGoodsView = new RecommendGoodsView(mContext, mEntity);
            recommendGoodsView.attachToContainer(mBinding.llDynamicContainer, null, -1);
            mDynamicViews.add(recommendGoodsView);
            return recommendGoodsView;
        }
        return null;
    }

    /**
     * Each call creates, attaches and tracks a new web view; both the ranking web and the detail
     * web come from here.
     */
    private GoodsDetailWeb addWeb(String webUrl) {
        GoodsDetailWeb detailWeb = new GoodsDetailWeb(mContext, mEntity, webUrl);
        detailWeb.attachToContainer(mBinding.llDynamicContainer, null, -1);
        mDynamicViews.add(detailWeb);
        return detailWeb;
    }

    private void addCompanyInfo() {
        // 有店铺信息时显示
        if (!"".equals(mEntity.getList().getDetail().getCompany_id())) {
            DynamicView companyView = new CompanyView(mContext, mEntity);
            companyView.attachToContainer(mBinding.llDynamicContainer, null, -1);
            mDynamicViews.add(companyView);
        }
    }

    private void addComment() {
        DynamicView commentView = new CommentView(mContext, mEntity);
        commentView.attachToContainer(mBinding.llDynamicContainer, null, -1);
        mDynamicViews.add(commentView);
    }

    private void addCoupon() {
        if (mEntity.getList().getDetail().getCoupon_title_message().size() > 0) {
            DynamicView couponView = new CouponView(mContext, mEntity);
            couponView.attachToContainer(mBinding.llDynamicContainer, null, -1);
            mDynamicViews.add(couponView);
        }
    }

    private void addSpec() {

        // Starts from the inherited hasSpec flag; the checks below can only turn it off.
        boolean haveSpecView = hasSpec;
        // 活动类型为3时不显示规格
        if (mEntity.getList().getDetail().getActivity_type().equals("3")) {
            haveSpecView = false;
        }
        // 以下商品状态不显示商品规格
        String button_status = mEntity.getList().getDetail().getButton_status();
        // Any one of these button statuses hides the spec view even when hasSpec is true.
        if (button_status.equals("22015") ||
                button_status.equals("22011") ||
                button_status.equals("22016") ||
                button_status.equals("22017") ||
                button_status.equals("22018") ||
                button_status.equals("20003") ||
                button_status.equals("20004") ||
                button_status.equals("21003") ||
                button_status.equals("21004") ||
                button_status.equals("22101") ||
                button_status.equals("22102") ||
                button_status.equals("22019") ||
                button_status.equals("22020")) {
            haveSpecView = false;
        }
        if (haveSpecView) {
            DynamicView specView = new SpecView(mContext, mEntity);
            specView.attachToContainer(mBinding.llDynamicContainer, null, -1);
            mDynamicViews.add(specView);
        }

    }


    private void addScore() {
        // A give_score of exactly "0" skips the score view; any other string, such as "0.0", still
        // shows it.
        if (mEntity.getList().getDetail().getGive_score().equals("0")) {
            return;
        }
        DynamicView scoreView = new ScoreView(mContext, mEntity);
        scoreView.attachToContainer(mBinding.llDynamicContainer, null, -1);
        mDynamicViews.add(scoreView);
    }

    private void addService() {
        // An empty goods service list adds no service view; that list must not be null.
        if (mEntity.getList().getDetail().getGoods_service().size() == 0) {
            return;
        }
        DynamicView serviceView = new ServiceView(mContext, mEntity);
        serviceView.attachToContainer(mBinding.llDynamicContainer, null, -1);
        mDynamicViews.add(serviceView);
    }

    private void addTopActivity() {
        // is_presell must be "1" to count as presell; a null value throws here.
        boolean isPrediction = mEntity.getList().getDetail().getIs_presell().equals("1");
        String activity_code = mEntity.getList().getDetail().getActivity_code();
        // The generic presell banner is added only for codes that draw no presell banner of their
        // own. Code 54002 always draws one, and the four 50xxx/51xxx codes draw one whenever
        // presell is on.
        if (isPrediction && !isPrediction(activity_code)) {
            // Each top view goes in at index 1, so later views sit above earlier ones. With
            // presell on and code 70002, this view lands at 1, then TopActivityPreSell takes 1 and
            // pushes it to 2. The count becomes 2, and reset removes index 1 twice.
            new JustPreSellView(mContext, mEntity).attachToContainer(((ViewGroup) mBinding.llDynamicContainer.getParent()), null, 1);
            mTopActivityViewCount++;
        }
        switch (activity_code) {
            case "50001":
            case "51001":
                if (isPrediction) {
                    addPreSellTopActivity("距开始 ", R.mipmap.ic_h_rob_is_going_to_hold, 1);
                } else {
                    // activity_info is treated as a whole number of seconds and multiplied by 1000
                    // for the countdown in milliseconds. A non-numeric value throws
                    // NumberFormatException.
                    addActivityPromptView(Color.parseColor("#FFFFA11B"), "即将开始", "距开始仅剩", Long.parseLong(mEntity.getList().getDetail().getActivity_info()) * 1000);
                }
                break;
            case "50002":
            case "51002":
                if (isPrediction) {
                    addPreSellTopActivity("距结束 ", R.mipmap.ic_h_is_open_to_rob, 0);
                } else {
                    // Passing 0, null and null leaves the colour and texts to TopActivityPrompt's
                    // handling of those values.
                    addActivityPromptView(0, null, null, Long.parseLong(mEntity.getList().getDetail().getActivity_info()) * 1000);
                }
                break;
            case "70002":
                addPreSellTopActivity("距结束 ", R.mipmap.ic_product_detail_buy_a_send_start, 0);
                break;
            case "70001":
                addActivityPromptView(0, "买享送", "距离活动结束仅剩:", Long.parseLong(mEntity.getList().getDetail().getActivity_info()) * 1000);
                break;
            case "70003":
                addActivityPromptView(Color.parseColor("#FFFFA11B"), "买享送", "距离活动开始仅剩:", Long.parseLong(mEntity.getList().getDetail().getActivity_info()) * 1000);
                break;
            case "70004":
                addPreSellTopActivity("距开始 ", R.mipmap.ic_product_detail_buy_a_send_pen_to_booking, 1);
                break;
            case "54001":
                addActivityPromptView(0, "助力减", "距离活动结束仅剩:", Long.parseLong(mEntity.getList().getDetail().getActivity_info()) * 1000);
                break;
            case "54002":
                addPreSellTopActivity("距结束", R.mipmap.ic_bargain_rushing, 0);
                break;
        }


    }

    /**
     * Lists the codes whose cases above draw their own presell banner, which is why addTopActivity
     * skips the generic JustPreSellView for them.
     */
    private boolean isPrediction(String activity_code) {
        return activity_code.equals("50001") ||
                activity_code.equals("51001") ||
                activity_code.equals("50002") ||
                activity_code.equals("51002") ||
                activity_code.equals("54002");
    }

    /**
     * type is 1 for countdowns to a start and 0 for countdowns to an end in the calls above.
     */
    private void addPreSellTopActivity(String text, int drawableId, int type) {
        // The count rises before the insert so that reset removes this view from index 1 of the
        // parent.
        mTopActivityViewCount++;
        // The parent is cast to LinearLayout here, while addTopActivity casts it only to
        // ViewGroup.
        LinearLayout mContainer = ((LinearLayout) mBinding.llDynamicContainer.getParent());
        DynamicView dynamicView = new TopActivityPreSell(mContext, mEntity, drawableId, text, type);
        // Index 1 keeps the parent's first child in place and puts this banner directly below it.
        dynamicView.attachToContainer(mContainer, null, 1);
        mDynamicViews.add(dynamicView);
    }

    private void addActivityPromptView(int bgColor, String title, String beforeTimeText, long millisInFuture) {
        // Same counting and index-1 insertion as addPreSellTopActivity; millisInFuture is the
        // countdown length already converted by the caller.
        mTopActivityViewCount++;
        LinearLayout mContainer = ((LinearLayout) mBinding.llDynamicContainer.getParent());
        DynamicView dynamicView = new TopActivityPrompt(mContext, mEntity, bgColor, title, beforeTimeText, millisInFuture);
        dynamicView.attachToContainer(mContainer, null, 1);
        mDynamicViews.add(dynamicView);
    }
}
