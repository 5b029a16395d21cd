/*
 * Shows a shop owner's management home screen. The layout is inflated through data binding, `init`
 * wires the click handlers and the refresh control, and `requestData` fetches "store/mine/index"
 * with the fragment as callback. A successful response is parsed into `mEntity`, and `setData`
 * fills the header and rebuilds three rows of equal-width items. The `info` list is read by
 * position: entry 0 holds the store profile, 1 sales, 2 commission and 3 orders. Most click
 * handlers read `mEntity` at click time, so they use the latest response and return early before
 * the first one arrives.
 */
package org.dalvonia.hdmodule.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.activity.ActivityMineCommission;
import org.dalvonia.hdmodule.activity.AwardActivity;
import org.dalvonia.hdmodule.activity.DistributeGoodsActivity;
import org.dalvonia.hdmodule.activity.FansManagerActivity;
import org.dalvonia.hdmodule.activity.HomeStoreNoActivity;
import org.dalvonia.hdmodule.activity.InviteShopWebActivity;
import org.dalvonia.hdmodule.activity.SaleRecordActivity;
import org.dalvonia.hdmodule.activity.ShopKeeperManagerActivity;
import org.dalvonia.hdmodule.activity.TotalEarningsActivity;
import org.dalvonia.hdmodule.activity.WaitEnterAccountActivity;
import org.dalvonia.hdmodule.databinding.FragmentShopHomeBinding;
import org.dalvonia.hdmodule.entity.MyShopHomeDataEntity;
import org.dalvonia.hdmodule.utils.StoreCard;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

//分销店铺管理首页
@Route("SHOP_HOME_FRAGMENT")
public class ShopHomeFragment extends BaseFragment implements HttpCallback {
    /**
     * Parsed response shared by `setData`, the row builders and the click handlers. It is null
     * until the first successful request and is replaced whole on every later success.
     */
    private MyShopHomeDataEntity mEntity;
    /**
     * Created in `onCreateView` and used by every other method to reach the views, so `init` and
     * `setData` depend on `onCreateView` having run first.
     */
    private FragmentShopHomeBinding mBinding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment machinery attaches the returned root view
        // to the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // `init` runs before `requestData` so the refresh spinner is already showing and the
        // listeners are in place while the request is in flight.
        init();
        requestData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The window belongs to the host activity, so the status bar colour is set again every
        // time this fragment becomes visible after being hidden.
        if (!hidden) {
            setStatusBar();
        }
    }

    //设置状态栏颜色
    private void setStatusBar() {
        // `context` is used as an activity here, since only an activity exposes `getWindow`.
        Window window = context.getWindow();
        @ColorInt int mStatusBarColor = Color.parseColor("#ED274B");
        // `setStatusBarColor` exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(mStatusBarColor);
        }
    }

    private void init() {
        setStatusBar();
        //分销商品管理
        mBinding.tvShopManager.setOnClickListener(v -> {
            CommonUtil.startActivity(context, DistributeGoodsActivity.class);
        });
        //销售记录
        mBinding.tvSaleAmount.setOnClickListener(v -> {
            CommonUtil.startActivity(context, SaleRecordActivity.class);
        });
        //邀请开店
        mBinding.imgInviteOpenShop.setOnClickListener(v->{
            // Does nothing until data has loaded. Afterwards it opens the web screen with the
            // invite-store URL under the key "url".
            if (mEntity==null)return;
            Bundle bundle=new Bundle();
            bundle.putString("url",mEntity.getList().getDetail().getInvite_store());
            CommonUtil.startActivity(context,InviteShopWebActivity.class,bundle);
        });
        //邀请开店奖励
        mBinding.imageInviteOpenRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity==null)return;
                Bundle bundle=new Bundle();
                // Opens the same web screen as the invite button, but passes the invitation URL
                // from the same detail object.
                bundle.putString("url",mEntity.getList().getDetail().getInvitation());
                CommonUtil.startActivity(context,InviteShopWebActivity.class,bundle);
            }
        });
        //奖励活动
        mBinding.imageMyHdAwardEvent.setOnClickListener(v -> {
            CommonUtil.startActivity(context, AwardActivity.class);
        });
        //分享
        mBinding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity==null)return;
                // Title, image, link and description all come from the response's share info. The
                // same param object also builds the `StoreCard`, so the card and the share carry
                // the same content.
                ShareMediator shareMediator = new ShareMediator(context);
                BaseShareParam baseShareParam = new BaseShareParam();
                baseShareParam.dialogTitle = "邀请好友参观你的店铺";
                baseShareParam.shareTitle = mEntity.getList().getShreInfo().getShareTitle();
                baseShareParam.img = mEntity.getList().getShreInfo().getShareImg();
                baseShareParam.shareUrl = mEntity.getList().getShreInfo().getShareUrl();
                baseShareParam.shareContent = mEntity.getList().getShreInfo().getShareDesc();
                shareMediator.share(baseShareParam, new StoreCard(context, baseShareParam), ShareMediator.Platform.all);
            }
        });
        // The spinner is switched on here for the first load. `onResponseSucceed` switches it off,
        // and a failure goes through `stopLoad`.
        mBinding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_home_color));
        mBinding.refreshLayout.setRefreshing(true);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        mBinding.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Order type 1, and the target activity is looked up by the route name
                // "ACTIVITY_ORDER" each time the view is clicked.
                bundle.putInt("order_type", 1);
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER"), bundle);
            }
        });
        //复制邀请码
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity==null)return;
                // The invite code is taken from info entry 0, the same value shown in
                // `tvInviteCodeTitle`.
                CommonUtil.copy(mEntity.getList().getInfo().get(0).getInviteCode(), context);
                Toast("复制成功");
            }
        });
        mBinding.tvSaleDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity==null)return;
                // The sales description only opens its web page when the sales entry's `webStatus`
                // is exactly "1"; any other value makes the click do nothing.
                if (mEntity.getList().getInfo().get(1).getWebStatus().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mEntity.getList().getInfo().get(1).getWebUrl());
                    CommonUtil.startActivity(context, ActivityWeb.class, bundle);
                }
            }
        });
        //冻结店主点击后提示重新升级
        mBinding.tvSuperShopKeeper.setOnClickListener(v -> {
            // Only store level "3" reacts to a click. That is the level `setData` labels as
            // frozen, and other levels return at once.
            if (!mEntity.getList().getInfo().get(0).getStoreLevel().equals("3")){
                return;
            }
            DialogTool dialogTool = new DialogTool(context);
            // Cancel does nothing. Confirm opens the upgrade screen.
            dialogTool.dialogShow("升级店主的订单退款后，会变成冻结店主身份，无法再获取佣金和申请提现，您可以重新升级为店主！", "取消", "去升级");
            dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    startActivity(HomeStoreNoActivity.class);
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        });
    }

    private void requestData() {
        // Request code 1 is the only code this fragment sends, so neither callback checks
        // `requestCode`.
        httpGetRequest("store/mine/index",null,this,1);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        // The spinner is stopped before parsing, so it also stops for a pull-to-refresh.
        mBinding.refreshLayout.setRefreshing(false);
        // Each success swaps in a fresh entity, and `setData` then redraws everything from it.
        mEntity = JSON.parseObject(result, MyShopHomeDataEntity.class);
        setData();
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
    }

    private void setData() {
        // Badge rule from info entry 0's `storeLevel`. "2" shows "超级店主" with the super background,
        // "3" shows "冻结店主>" with the freeze background, and any other level hides the badge.
        mBinding.tvSuperShopKeeper.setVisibility(mEntity.getList().getInfo().get(0).getStoreLevel().equals("2") || mEntity.getList().getInfo().get(0).getStoreLevel().equals("3") ? View.VISIBLE : View.GONE);
        mBinding.tvSuperShopKeeper.setText(mEntity.getList().getInfo().get(0).getStoreLevel().equals("3") ? "冻结店主>" : "超级店主");
        mBinding.tvSuperShopKeeper.setBackground(mEntity.getList().getInfo().get(0).getStoreLevel().equals("3") ? getResources().getDrawable(R.drawable.bg_freeze_shop_keeper) : getResources().getDrawable(R.drawable.bg_super_shop_keeper));
        mBinding.tvShopName.setText(mEntity.getList().getInfo().get(0).getStoreName());
        mBinding.tvInviteCodeTitle.setText("我的邀请码:  ".concat(mEntity.getList().getInfo().get(0).getInviteCode()));
        // Header sales text comes from info entry 1. The same entry also feeds `initBaseInfo` and
        // the `tvSaleDesc` click check.
        mBinding.tvSaleTitle.setText(mEntity.getList().getInfo().get(1).getSalesTitle());
        mBinding.tvSaleAmount.setText(mEntity.getList().getInfo().get(1).getSalesAmount());
        mBinding.tvSaleDesc.setText(mEntity.getList().getInfo().get(1).getSalesDesc());
        //是否显示赚钱攻略
        if ("1".equals(mEntity.getList().getFloatingFrame().getStatus())) {
            mBinding.imgEarnStrategy.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(mBinding.imgEarnStrategy, mEntity.getList().getFloatingFrame().getIcon());
            // The listener reads the URL from `mEntity` when clicked, so after a refresh it opens
            // the newest URL. It stays attached even if a later response hides the image.
            mBinding.imgEarnStrategy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mEntity.getList().getFloatingFrame().getUrl());
                    CommonUtil.startActivity(context, ActivityWeb.class, bundle);
                }
            });
        } else {
            mBinding.imgEarnStrategy.setVisibility(View.GONE);
        }
        //显示头像
        ImageLoader.getInstance().displayImage(mBinding.imgHead, mEntity.getList().getInfo().get(0).getStoreLogo(), new ImageConfig.Builder().corner(5).build());
        //初始化销售信息
        initBaseInfo();
        //初始化佣金信息
        initCommissionInfo();
        //初始化订单
        initOrderInfo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the base behaviour runs; nothing is stored, and the screen reloads its data through
        // `requestData` when recreated.
        super.onSaveInstanceState(outState);
    }

    private void initBaseInfo() {
        LinearLayout ll_base_info_container = mBinding.llBaseInfoContainer;
        //防止重复加载
        ll_base_info_container.removeAllViews();
        int salesCount = mEntity.getList().getInfo().get(1).getSalesSection().size();
        // Available width is the screen width minus the container's horizontal padding, split
        // evenly between the sections. For example, a 1080 px screen with 30 px padding each side
        // and 3 sections gives 1020 / 3 = 340 px per item. With 7 sections, 145.71 is truncated to
        // 145 by the int cast.
        float screenWidth = CommonUtil.getScreenWidth(context) - (ll_base_info_container.getPaddingLeft() + ll_base_info_container.getPaddingRight());
        // An empty section list makes this float division yield Infinity, but the loop then adds
        // no items, so the params are never used.
        float itemWidth = screenWidth / salesCount;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One `LayoutParams` instance serves every child, giving all items the same fixed width.
        for (int i = 0; i < salesCount; i++) {
            MyShopHomeDataEntity.ListBean.InfoBean.SalesSectionBean bean = mEntity.getList().getInfo().get(1).getSalesSection().get(i);
            View inflate = View.inflate(context, R.layout.my_hd_home_text_top_item, null);
            ll_base_info_container.addView(inflate, layoutParams);
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            TextView tv_value = (TextView) inflate.findViewById(R.id.tv_value);
            View line = inflate.findViewById(R.id.line);
            tv_title.setText(bean.getTitle());
            tv_value.setText(bean.getData());
            // This row uses its own fixed brown text and divider colours, unlike the commission
            // row, which takes its colours from resources.
            tv_title.setTextColor(Color.parseColor("#AF6C2C"));
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
            tv_value.setTextColor(Color.parseColor("#AF6C2C"));
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
            line.setBackgroundColor(Color.parseColor("#e4c89a"));
            // The last item's divider is hidden, so dividers appear only between items.
            if (i == salesCount - 1) {
                line.setVisibility(View.GONE);
            }
            // Copied into an effectively final local so the anonymous listener can capture the
            // position.
            int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Actions follow position: 0 opens orders with order type 3, 1 opens fan
                    // management, and 2 opens shopkeeper management with the store level under
                    // "is_super_shop". Items at position 3 or beyond do nothing when clicked.
                    if (finalI == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_type", 3);
                        CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER"), bundle);
                    } else if (finalI == 1) {
                        CommonUtil.startActivity(context, FansManagerActivity.class);
                    } else if (finalI == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("is_super_shop", mEntity.getList().getInfo().get(0).getStoreLevel());
                        CommonUtil.startActivity(context, ShopKeeperManagerActivity.class, bundle);
                    }
                }
            });
        }
    }

    private void initCommissionInfo() {
        LinearLayout ll_money_info_container = mBinding.llMoneyInfoContainer;
        ll_money_info_container.removeAllViews();
        // Commission items come from info entry 2 and use the same width-splitting and clearing
        // steps as `initBaseInfo`.
        int commissionCount = mEntity.getList().getInfo().get(2).getCommission().size();
        float screenWidth2 = CommonUtil.getScreenWidth(context) - (ll_money_info_container.getPaddingLeft() + ll_money_info_container.getPaddingRight());
        float itemWidth2 = screenWidth2 / commissionCount;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) itemWidth2, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < commissionCount; i++) {
            MyShopHomeDataEntity.ListBean.InfoBean.CommissionBean bean = mEntity.getList().getInfo().get(2).getCommission().get(i);
            View inflate = View.inflate(context, R.layout.my_hd_home_text_item, null);
            ll_money_info_container.addView(inflate, lp);
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            TextView tv_value = (TextView) inflate.findViewById(R.id.tv_value);
            View line = inflate.findViewById(R.id.line);
            // The amount goes into `tv_title`, styled at 16sp in the dark colour, and the label
            // into `tv_value` at 14sp in the light colour. The reverse of the sales row keeps the
            // number as the prominent text.
            tv_title.setText(bean.getData());
            tv_value.setText(bean.getTitle());
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
            tv_value.setTextColor(context.getResources().getColor(R.color.app_text_light));
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
            tv_title.setTextColor(context.getResources().getColor(R.color.app_text_dark));
            line.setBackgroundColor(context.getResources().getColor(R.color.app_lin));
            if (i == commissionCount - 1) {
                line.setVisibility(View.GONE);
            }
            int finalI1 = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 opens total earnings, 1 the commission screen and 2 the
                    // pending-credit screen. Any further items do nothing when clicked.
                    if (finalI1 == 0) {
                        CommonUtil.startActivity(context, TotalEarningsActivity.class);
                    } else if (finalI1 == 1) {
                        CommonUtil.startActivity(context, ActivityMineCommission.class);
                    } else if (finalI1 == 2) {
                        CommonUtil.startActivity(context, WaitEnterAccountActivity.class);
                    }
                }
            });
        }
    }

    private void initOrderInfo() {
        LinearLayout ll_order_info_container = mBinding.llOrderInfoContainer;
        ll_order_info_container.removeAllViews();
        float screenWidth3 = CommonUtil.getScreenWidth(context) - (ll_order_info_container.getPaddingLeft() + ll_order_info_container.getPaddingRight());
        // Order items come from info entry 3. Rows are cleared and sized exactly as in the other
        // two builders.
        int size = mEntity.getList().getInfo().get(3).getOrderList().size();
        float itemWidth3 = screenWidth3 / size;
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams((int) itemWidth3, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < size; i++) {
            MyShopHomeDataEntity.ListBean.InfoBean.OrderListBean bean = mEntity.getList().getInfo().get(3).getOrderList().get(i);
            View inflate = View.inflate(context, R.layout.my_hd_home_image_item, null);
            ll_order_info_container.addView(inflate, lp3);
            ImageView image = (ImageView) inflate.findViewById(R.id.image);
            ImageLoader.getInstance().displayImage(image, bean.getIcon());
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_value);
            tv_title.setText(bean.getTitle());
            tv_title.setTextColor(context.getResources().getColor(R.color.app_text_gray));
            TextView tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            int no = 0;
            try {
                // The count badge is shown only when `num` parses as an int. "7" shows "7", "150"
                // shows "99+", and "0" still shows "0".
                no = Integer.parseInt(bean.getNum());
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(String.valueOf(no));
                if (no > 99) {
                    tv_num.setText("99+");
                }
            } catch (NumberFormatException e) {
                // A non-numeric or null `num` makes `parseInt` throw `NumberFormatException`,
                // which hides the badge instead of showing text.
                e.printStackTrace();
                tv_num.setVisibility(View.GONE);
            }
            int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_type", 1);
                    // Every order item opens the order screen with order type 1, plus a 1-based
                    // index. For example, the first item sends index 1 and the third sends 3.
                    bundle.putInt("index", finalI + 1);
                    CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER"), bundle);
                }
            });
        }
    }
}
