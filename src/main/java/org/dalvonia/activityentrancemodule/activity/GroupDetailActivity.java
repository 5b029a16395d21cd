/*
 * Shows the detail page of one group-buy order. It reads the order id from the launching intent,
 * fetches the record with an HTTP GET, parses the JSON reply with fastjson, and builds the page
 * from the result. After each successful reply, setData first removes any sections left from an
 * earlier load, then appends up to three inflated sections (goods, center status with action
 * buttons, bottom rows) to the binding's root layout. All render methods and click handlers share
 * the parsed mEntity and the numeric mainStatus, so both must be set before any section is built.
 * Status 3 gets its own layout: no goods block, a background image behind the content, and
 * restyled text.
 */
package org.dalvonia.activityentrancemodule.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.adapter.GroupHeadListAdapter;
import org.dalvonia.activityentrancemodule.databinding.ActivityGroupDetailBinding;
import org.dalvonia.activityentrancemodule.databinding.GroupDetailBottomInfoBinding;
import org.dalvonia.activityentrancemodule.databinding.GroupDetailCenterInfoBinding;
import org.dalvonia.activityentrancemodule.databinding.GroupDetailGoodsInfoBinding;
import org.dalvonia.activityentrancemodule.entity.GroupDetailEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * Registers this page under a route key, so RouteUtils lookups can resolve it in the same way this
 * class resolves other pages by key.
 */
@Route("GROUP_DETAIL_ACTIVITY")
public class GroupDetailActivity extends BaseActivity implements HttpCallback {

    private ActivityGroupDetailBinding mBinding;
    /**
     * Holds the last parsed reply. The click handlers read it when clicked, so a click after a
     * reload sees the newest data.
     */
    private GroupDetailEntity mEntity;
    /**
     * Comes from the intent extra "id". It is sent as order_id and reused by the view-order
     * button.
     */
    private String orderId;
    /**
     * Group status parsed from the reply: 3 selects the success layout, and values above 3 recolor
     * the status text.
     */
    private int mainStatus;
    /**
     * When true, the invite button is clicked programmatically as soon as its handler is set.
     */
    private boolean showInvite;
    /**
     * Holds the root layout's child count before any section is added. It stays -1 until the first
     * render and is then used to strip the sections of a previous render.
     */
    private int mRootBaseCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_detail);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar, "拼团详情",mBinding.msg);
        // The loading state started here is ended by stopLoad in both the success and the failure
        // callback.
        startLoad(0);
        requestData();
    }

    /**
     * Reads the extras on every call, so the reload triggered by the countdown sends the same
     * order id again.
     */
    private void requestData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // The page cannot load without an order id, so a launch with no extras fails at once.
            throw new IllegalArgumentException("missing args");
        }
        this.orderId = bundle.getString("id");
        this.showInvite = bundle.getBoolean("show_invite", false);
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        // Request id 0 only tags the request; neither callback checks it.
        httpGetRequest("group/item", param, this, 0);
    }

    @Override
    public void onResponseSucceed(String s, int id) {
        stopLoad();
        try {
            // Parsing and rendering share one try block. A malformed reply or a missing field
            // stops rendering and is only logged, and any sections already appended stay in place.
            mEntity = JSON.parseObject(s, GroupDetailEntity.class);
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
    }

    private void setData() {
        // A non-numeric status throws NumberFormatException here, which onResponseSucceed catches
        // before any section is added.
        mainStatus = Integer.parseInt(mEntity.getList().getGroupItem().getStatus());
        LinearLayout content = mBinding.root;
        // If a layer sits between the content and the scroll view, such as the FrameLayout added
        // for status 3 on an earlier render, that layer is cleared and the content becomes the
        // scroll view's direct child again.
        if (!(content.getParent() instanceof NestedScrollView)) {
            ViewGroup holder = (ViewGroup) content.getParent();
            NestedScrollView scroll = (NestedScrollView) holder.getParent();
            holder.removeAllViews();
            scroll.removeAllViews();
            scroll.addView(content);
        }
        // Example: if the root starts with 2 children and a render appends 3 sections, the count
        // stays 2. The next render then removes 3 views from index 2, so sections never pile up.
        if (mRootBaseCount < 0) {
            mRootBaseCount = content.getChildCount();
        } else {
            content.removeViews(mRootBaseCount, content.getChildCount() - mRootBaseCount);
        }
        // Each setter inflates with attachToRoot true, so the sections stack top to bottom in call
        // order.
        setTopGoodsData();
        setCenterData();
        setBottomDescData();
        // For status 3, the content is wrapped in a FrameLayout so that an image can be layered
        // behind it.
        if(mainStatus == 3){
            final FrameLayout container = new FrameLayout(context);
            final LinearLayout root = mBinding.root;
            NestedScrollView parent = (NestedScrollView) root.getParent();
            parent.removeAllViews();
            container.addView(root);
            parent.addView(container);

            // Posted so it runs after layout, when root.getHeight() has a measured value. The
            // image gets that height, and FIT_XY stretches it over the whole content.
            root.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, root.getHeight());
                    lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    ImageView img = new ImageView(context);
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_group_success_bg));
                    // Index 0 puts the image first in the FrameLayout, so it draws beneath the
                    // content. The 30dp top padding then shifts both down.
                    container.addView(img,0,lp);
                    container.setPadding(0, CommonUtil.dip2px(context,30),0,0);
                }
            });
        }
    }

    /**
     * Only the first goods entry is shown, and the block is skipped for status 3 or an empty goods
     * list.
     */
    private void setTopGoodsData() {
        if(mainStatus == 3){
            return ;
        }

        List<GroupDetailEntity.ListBean.GoodsListBean> goodsList = mEntity.getList().getGoodsList();
        if(goodsList.size()==0){
            return ;
        }

        GroupDetailGoodsInfoBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(context), R.layout.group_detail_goods_info, mBinding.root, true);

        GroupDetailEntity.ListBean.GoodsListBean goods = goodsList.get(0);
        ImageLoader.getInstance().displayImage(binding.imgTopGoods, goods.getImg());
        binding.tvGoodsTitle.setText(goods.getTitle());
        binding.tvGoodsPrice.setText(goods.getPrice());
        binding.tvGoodsOldPrice.setText(goods.getOprice());
        // Strike-through marks the original price next to the current one.
        binding.tvGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvGroupNum.setText(goods.getDescription());
    }

    /**
     * Builds the center block: the avatar grid, the other open groups, the countdown, the status
     * text and the action button chosen by buttonStatus.
     */
    private void setCenterData() {
        GroupDetailCenterInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.group_detail_center_info, mBinding.root, true);
        if(mainStatus ==3){
            binding.frBlueLine.setVisibility(View.GONE);
            binding.llCenterInfo.setBackground(null);
        }
        int head_num = mEntity.getList().getGroupItem().getAvatar().size();
        // Columns equal the avatar count up to 4 and are then capped at 5. For example, 3 avatars
        // give 3 columns, and 7 avatars give 5 columns over two rows.
        binding.rvHeadList.setLayoutManager(new GridLayoutManager(this,head_num>4?5:head_num));
        binding.rvHeadList.setAdapter(new GroupHeadListAdapter(mEntity.getList().getGroupItem().getAvatar()));

        createOtherGroupData(binding);

        long diffTime = mEntity.getList().getGroupItem().getTime();
        if (diffTime > 0) {
            // The server time is in seconds. Example: 90 starts a 90000 ms countdown.
            binding.ctTime.start(diffTime * 1000);//传入的是毫秒
            binding.ctTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // At zero, the page requests the data again so the new status replaces the
                    // expired one; setData clears the old sections first.
                    requestData();
                }
            });
        } else {
            binding.llRestTime.setVisibility(View.GONE);
        }
        String statusContent = mEntity.getList().getGroupItem().getContent();
        // 内容为数字时表示还差的人数
        try {
            // The parse only tests whether the content is a number. On success, the labels on
            // either side frame it as the count of people still missing; otherwise the content is
            // shown alone.
            Integer.parseInt(statusContent);
            binding.tvCenterStatusLeft.setText("拼团中，还差");
            binding.tvCenterStatusRight.setText("人拼团成功");
        } catch (NumberFormatException e) {
        }
        binding.tvCenterStatus.setText(statusContent);
        // Statuses above 3 get the app color at 16sp; status 3 is restyled below with an icon and
        // larger text.
        if(mainStatus>3){
            binding.tvCenterStatus.setTextColor(getResources().getColor(R.color.app_home_color));
            binding.tvCenterStatus.setTextSize(16);
        }
        if(mainStatus ==3){
            TextView tv = binding.tvCenterStatus;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            tv.setTextColor(Color.parseColor("#333333"));
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_spell_group_success);
            // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size
            // is set first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv.setCompoundDrawables(drawable,null,null, null);
            tv.setCompoundDrawablePadding(CommonUtil.dip2px(context,16));
            // These margins are edited in place on the existing params of views that have not been
            // laid out yet.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.topMargin = CommonUtil.dip2px(context,20);
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) binding.rvHeadList.getLayoutParams();
            lp2.topMargin = CommonUtil.dip2px(context,30);
        }
        int buttonStatus = mEntity.getList().getGroupItem().getButtonStatus();
        //1=>返回首页
        //2=>返回首页，查看订单
        //3=>邀请好友参团
        //4=>一键参团
        TextView tv = binding.tvCenterOperation;
        // Values other than 1 to 4 leave the button as inflated, with no text or click handler set
        // here.
        switch (buttonStatus) {
            case 1:
                tv.setText("返回首页");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index",0);
                        startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"), bundle);
                    }
                });
                break;
            case 2:
                // Turns the single button into two buttons side by side.
                createTwoOperationBtn(binding);
                break;
            case 3:
                tv.setText("邀请好友参团");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All share fields come from the group's shareInfo and are read at click
                        // time.
                        ShareMediator share = new ShareMediator(context);
                        BaseShareParam param = new BaseShareParam();
                        param.shareTitle = mEntity.getList().getGroupItem().getShareInfo().getTitle();
                        param.shareUrl = mEntity.getList().getGroupItem().getShareInfo().getUrl();
                        param.shareContent = mEntity.getList().getGroupItem().getShareInfo().getDescription();
                        param.img = mEntity.getList().getGroupItem().getShareInfo().getImg();
                        //弹窗的样式
                        SpannableStringBuilder builder  = new SpannableStringBuilder("还差"+statusContent+"人，赶快邀请好友来拼团吧");
                        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff3742"));
                        // The count starts after the two-character prefix. For content "3", both
                        // spans cover [2, 3): red color, and 25dp size because the dip flag is
                        // true.
                        builder.setSpan(redSpan, 2, statusContent.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan sizeSpan25 = new AbsoluteSizeSpan(25,true);
                        builder.setSpan(sizeSpan25,2, statusContent.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        param.dialogTitle = builder;

                        // Sharing is limited to Platform.just_wx.
                        share.share(param,new LinkShare(context,param), ShareMediator.Platform.just_wx);
                    }
                });
                // The flag is read on every render, so a reload after the countdown ends opens the
                // share dialog again while the extra is set.
                if (showInvite) {
                    tv.performClick();
                }
                break;
            case 4:
                tv.setText("一键参团");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joining needs a goods id, so with no goods the click does nothing.
                        if(mEntity.getList().getGoodsList().size()==0){
                            return ;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("id",mEntity.getList().getGoodsList().get(0).getGoods_id());
                        bundle.putString("group_id",mEntity.getList().getGroupItem().getGroupId());
                        // Opens the product page carrying both the goods id and the current
                        // group's id.
                        startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);
                    }
                });
                break;
        }

    }


    /**
     * Binds the title/value rows of the bottom list. mainStatus is read at bind time, so the rows
     * follow the status of the latest render.
     */
    private class BottomDescAdapter extends BaseQuickAdapter<GroupDetailEntity.ListBean.GroupItemBean.GroupRowBean, BaseViewHolder> {
        public BottomDescAdapter(@Nullable List<GroupDetailEntity.ListBean.GroupItemBean.GroupRowBean> data) {
            super(R.layout.rv_group_detail_bottom_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupDetailEntity.ListBean.GroupItemBean.GroupRowBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_value, item.getValue());
            // For status 3, the divider is hidden and each row is fixed at 35dp.
            helper.setVisible(R.id.line,mainStatus!=3);
            if(mainStatus ==3){
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                lp.height = CommonUtil.dip2px(mContext,35);
            }
        }
    }

    /**
     * The target entity type is known only through its route key, so each RecordBean value is
     * copied into it by field name with reflection.
     */
    private void createOtherGroupData(GroupDetailCenterInfoBinding binding) {
        if (mEntity.getList().getGroupItem().getRecord().size() > 0) {
            binding.llOtherGroupInfo.setVisibility(View.VISIBLE);
            final List<GroupDetailEntity.ListBean.GroupItemBean.RecordBean> recordBeans = mEntity.getList().getGroupItem().getRecord();
            // 通过反射把记录转换成路由目标模块的实体
            List<Object> others = new ArrayList<>();
            for (GroupDetailEntity.ListBean.GroupItemBean.RecordBean recordBean : recordBeans) {
                try {
                    // A missing field or a failed instantiation logs the error and drops only that
                    // record from the list.
                    Class<?> clz = RouteUtils.getInstance(context).getTargetClass("GoodsDetailEntity_RecordBean");
                    Object record = clz.newInstance();
                    Field f = clz.getDeclaredField("nickname");
                    f.setAccessible(true);
                    f.set(record,recordBean.getNickname());
                    f = clz.getDeclaredField("headimgurl");
                    f.setAccessible(true);
                    f.set(record,recordBean.getHeadimgurl());
                    f = clz.getDeclaredField("time");
                    f.setAccessible(true);
                    f.set(record,recordBean.getTime());
                    f = clz.getDeclaredField("num");
                    f.setAccessible(true);
                    f.set(record,recordBean.getNum());
                    f = clz.getDeclaredField("order_id");
                    f.setAccessible(true);
                    f.set(record,recordBean.getOrder_id());
                    f = clz.getDeclaredField("avatar");
                    f.setAccessible(true);
                    f.set(record,recordBean.getAvatar());
                    f = clz.getDeclaredField("is_mine");
                    f.setAccessible(true);
                    f.set(record,recordBean.getIs_mine());
                    f = clz.getDeclaredField("group_record_id");
                    f.setAccessible(true);
                    f.set(record,recordBean.getGroup_record_id());

                    f = clz.getDeclaredField("group_record_id");
                    f.setAccessible(true);
                    f.set(record,recordBean.getGroup_record_id());

                    others.add(record);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
            binding.rvOtherGroup.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is built through the route with one List argument, matching the
            // constructor signature given by the Class array.
            BaseQuickAdapter adapter = (BaseQuickAdapter) RouteUtils.getInstance(context).getTargetInstance("GroupDataAdapter", new Object[]{others}, new Class[]{List.class});
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(mEntity.getList().getGoodsList().size()==0){
                        return ;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id",mEntity.getList().getGoodsList().get(0).getGoods_id());
                    // group_id comes from the clicked record rather than the current group, so the
                    // product page opens for that other group.
                    bundle.putString("group_id",recordBeans.get(position).getGroup_record_id());
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);
                }
            });
            binding.rvOtherGroup.setAdapter(adapter);
        } else {
            binding.llOtherGroupInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the bottom block of key/value rows from groupRow. For status 3, it inserts a divider
     * with 30dp side margins above the list and tightens the spacing.
     */
    private void setBottomDescData() {
        GroupDetailBottomInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.group_detail_bottom_info, mBinding.root, true);
        if(mainStatus == 3){
            binding.rvBottomDesc.setBackground(null);
            LinearLayout root = (LinearLayout) binding.getRoot();
            View line = new View(context);
            line.setBackground(new ColorDrawable(getResources().getColor(R.color.app_lin)));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,(int) getResources().getDimension(R.dimen.app_line));
            lp.rightMargin = lp.leftMargin = CommonUtil.dip2px(context,30);
            // Index 0 places the divider before the list inside the inflated root.
            root.addView(line,0,lp);
            LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) binding.rvBottomDesc.getLayoutParams();
            listParams.topMargin = 0;
            LinearLayout.LayoutParams placeholderParams = (LinearLayout.LayoutParams) binding.tvPlaceholder.getLayoutParams();
            placeholderParams.height = CommonUtil.dip2px(context,20);
        }
        binding.rvBottomDesc.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBottomDesc.setAdapter(new BottomDescAdapter(mEntity.getList().getGroupItem().getGroupRow()));
    }

    /**
     * Reuses the existing button as the home button and adds an order button to the same
     * container.
     */
    private void createTwoOperationBtn(GroupDetailCenterInfoBinding binding) {
        //返回首页和查看订单
        TextView tvHome = binding.tvCenterOperation;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvHome.getLayoutParams();
        lp.height = CommonUtil.dip2px(context, 35);
        lp.width = CommonUtil.dip2px(context, 100);
        tvHome.setTextSize(14);
        tvHome.setText("返回首页");
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"), bundle);
            }
        });

        TextView tvOrderDetail = new TextView(context);
        tvOrderDetail.setBackground(getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke));
        // Copies the home button's params, so both buttons are 100 by 35dp; the 60dp left margin
        // separates them.
        LinearLayout.LayoutParams order = new LinearLayout.LayoutParams(lp);
        order.leftMargin = CommonUtil.dip2px(context, 60);
        tvOrderDetail.setGravity(Gravity.CENTER);
        tvOrderDetail.setTextSize(14);
        tvOrderDetail.setText("查看订单");
        tvOrderDetail.setTextColor(getResources().getColor(R.color.app_home_color));
        tvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                // The order id taken from the intent identifies which order the order page opens.
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER_DETAILS"),bundle);
            }
        });
        binding.llOperationContainer.addView(tvOrderDetail, order);
        binding.llOperationContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    }

}
