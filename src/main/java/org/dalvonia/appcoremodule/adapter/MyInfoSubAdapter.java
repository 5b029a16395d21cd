/*
 * Binds one kind of row on a personal-centre page, chosen by a type string given at construction,
 * and turns taps on those rows into navigation. convert sends each item to one of five binders
 * according to mType. Each binder fills its row's views from the item and attaches a listener that
 * ends in initClick. initClick compares the item's href with fixed keys and, on a match, starts a
 * routed or named screen, opens a dialog, clears caches, or opens an order tab through startOrder.
 * The switch row is the only one that talks to the server, posting the switch's new state when the
 * switch itself is tapped.
 */
package org.dalvonia.appcoremodule.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.CleanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.activity.ChampionsListActivity;
import org.dalvonia.appcoremodule.activity.MyPersonalInfoSettingActivity;
import org.dalvonia.appcoremodule.entity.MyNewEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.dialog.LoadDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.SimpleSwitchButton;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoSubAdapter extends BaseQuickAdapter<MyNewEntity.ListBean.SectionBean.SectionItemsBean, BaseViewHolder> {

    /**
     * Hides the base class's own mContext, so every use in this class refers to the context passed
     * to the constructor; it is used to start activities and to show toasts and dialogs.
     */
    private Context mContext;
    /**
     * Compared with equals in convert, so it must be non-null; a value matching none of the five
     * keys leaves rows with no data and no click handling.
     */
    private String mType = "";
    /*行四*/
    private static final String ROW_FOUR = "常用工具";

    /*行五*/
    private static final String ROW_FIVE = "我的订单";
    /**
     * Despite its name, this key selects initRowFiveText; ROW_FOUR selects initFour and ROW_FIVE
     * selects initOrder.
     */
    private static final String ROW_fIVE_TEXT = "我的钱包";


    /**
     * Package-private, so only code in this package can build it; the type given here is the only
     * assignment of mType, so it fixes which binder convert uses for every row.
     */
    MyInfoSubAdapter(Context context, int layout, List<MyNewEntity.ListBean.SectionBean.SectionItemsBean> data, String type) {
        super(layout, data);
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Called for each row being bound; the else-if chain runs at most one binder, and because it
     * calls mType.equals, a null type throws here rather than being skipped.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {

        if (mType.equals(ROW_FIVE)) {
            initOrder(helper, item);
        } else if (mType.equals(ROW_FOUR)) {
            initFour(helper, item);
        } else if (mType.equals(ROW_fIVE_TEXT)) {
            initRowFiveText(helper, item);
        } else if (mType.equals("switch")) {
            initGeneralize(helper, item);
        } else if (mType.equals("column")) {
            initColumn(helper, item);
        }
    }

    /**
     * Sets the icon's visibility in both branches because a recycled row view keeps whatever
     * visibility a previous item left; an empty icon string hides it, and a null one throws at
     * equals.
     */
    private void initColumn(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.item_icon), item.getIcon());
            helper.getView(R.id.item_icon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_icon).setVisibility(View.GONE);
        }
        helper.setText(R.id.item_title, item.getTitle())
                .setText(R.id.tv_name, item.getNum());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.isFastClick() returns true, the tap is dropped and no navigation
                // happens.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initClick(item);
            }
        });
    }

    /**
     * Binds a title and a switch whose checked state comes from bgimg: exactly "1" means on, and
     * null or any other value means off. Tapping the switch posts the change, while tapping
     * elsewhere in the row runs initClick.
     */
    private void initGeneralize(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        helper.setText(R.id.tv, item.getTitle());
        final SimpleSwitchButton switchButton = helper.getView(R.id.sw);
        switchButton.setChecked(item.getBgimg() != null && item.getBgimg().equals("1"));
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LoadDialog dialog = new LoadDialog(mContext);
                final boolean wasChecked = switchButton.isChecked();
                Map<String, String> map = new HashMap<>();
                // Sends the state the tap turns the switch to: its toggle lands after this
                // listener, so isChecked() still reports the state before the tap.
                map.put("is_spread_invite_code",
                        switchButton.isChecked()?"0":"1");
                // On success the switch keeps its toggled state whatever the response says, and
                // only the hint is shown. If the body lacks a hint or is not JSON, the JSONObject
                // constructor or getString throws, the stack trace is printed and no toast
                // appears.
                HttpFactory.createHttpRequest().postRequest("mine/set_near_switch", map, new HttpCallback() {
                    @Override
                    public void onResponseSucceed(String resultJson, int flag) {
                        dialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(resultJson);
                            CommonUtil.Toast(mContext, jo.getString("hint"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRequestFailure(Request request, IOException e, int flag) {
                        // On network failure the dialog is dismissed and the switch returns
                        // to the state it had before the tap.
                        dialog.dismiss();
                        switchButton.setChecked(wasChecked);
                    }
                });
            }
        });
        // Unlike the other row types, the row tap here is not filtered through
        // CommonUtil.isFastClick().
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initClick(item);
            }
        });
    }

    /**
     * Puts num into tv_value as plain text with no parsing, unlike initOrder's badge, and the
     * title into tv_title.
     */
    private void initRowFiveText(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        helper.setText(R.id.tv_value, item.getNum())
                .setText(R.id.tv_title, item.getTitle());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initClick(item);
            }
        });

    }

    /**
     * Separate if statements, not else-if, so the href is tested against every key in turn; as the
     * keys differ, at most one branch acts, with "opinion" and "feedback" sharing one. An unknown
     * href does nothing, and a null href throws at the first equals. "wallet" and "balance" open
     * the same wallet screen.
     */
    private void initClick(final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (item.getHref().equals("champions_list")) {//荣誉成就
            CommonUtil.startActivity(mContext, ChampionsListActivity.class);
        }
        // Most screens are reached by key through RouteUtils rather than by class; only
        // ChampionsListActivity, ActivityWeb and MyPersonalInfoSettingActivity are named as
        // classes in this method.
        if (item.getHref().equals("company_home")) {
            //商家中心
            CommonUtil.startActivity(mContext,
                    RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_SHOP_MANAGEMENT"));
        }
        if (item.getHref().equals("address")) {
            //地址管理
            Bundle bundle = new Bundle();
            bundle.putString("address", "my");
            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ADDRESS"), bundle);
        }
        if (item.getHref().equals("product_collect")) {
            //收藏找物品
            Intent intent = new Intent(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MY_COLLECT"));
            Bundle bundle = new Bundle();
            // The "id" extra carries the item's title, not an id; favorite_category is 2 here and
            // 3 in the company_collect branch, which is otherwise the same.
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 2);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
        if (item.getHref().equals("company_collect")) {
            //收藏找雇主
            Intent intent = new Intent(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MY_COLLECT"));
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 3);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
        if (item.getHref().equals("company_status")) {
            //点击某一个tab,跳转到对应的商家入驻
            Bundle bundle = new Bundle();
            // company_status and company_apply open the same routed screen and differ only in the
            // company_apply string and in is_first, which is false here and true there.
            bundle.putString("company_apply", "company_status");
            bundle.putBoolean("is_first", false);
            CommonUtil.startActivity(mContext,
                    RouteUtils.getInstance(mContext).getTargetClass("COMPANY_APPLY_ACTIVITY"), bundle);
        }
        if (item.getHref().equals("company_apply")) {
            //商家入驻
            Bundle bundle = new Bundle();
            bundle.putString("company_apply", "company_apply");
            bundle.putBoolean("is_first", true);
            CommonUtil.startActivity(mContext,
                    RouteUtils.getInstance(mContext).getTargetClass("COMPANY_APPLY_ACTIVITY"), bundle);
        }
        if (item.getHref().equals("wallet")) {
            //我的钱包
            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MY_WALLET"));
        }
        if (item.getHref().equals("coupon")) {
            // 我的卡券包
            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MY_COUPON"));
        }
        if (item.getHref().equals("commission")) {
            //我的收益
            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MINE_COMMISSION"));
        }
        if (item.getHref().equals("about")) {//关于app
            mContext.startActivity(new Intent(mContext,
                    RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ABOUT_APP")));
        }

        /*清理缓存*/
        if (item.getHref().equals("clear_cache")) {
            // Clears external cache, internal cache and internal files in that order, then shows
            // the success toast without looking at the result of any call.
            CleanUtils.cleanExternalCache(mContext);
            CleanUtils.cleanInternalCache(mContext);
            CleanUtils.cleanInternalFiles(mContext);
            CommonUtil.Toast(mContext, mContext.getString(R.string.tips_clear_cache_success));
        }

        //意见反馈
        if (item.getHref().equals("opinion") || item.getHref().equals("feedback")) {
            //意见反馈
            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_FEED_BACK"));
        }

        if (item.getHref().equals("weburl")) {
            //网页
            Bundle bundle = new Bundle();
            // This is the only branch that reads the item's weburl, which goes to the web screen
            // as "url".
            bundle.putString("url", item.getWeburl());
            CommonUtil.startActivity(mContext, ActivityWeb.class, bundle);
        }

        if (item.getHref().equals("hrefChild")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "我的收藏");
            // Serialises the item's child list to a JSON string with Gson so it can travel in the
            // Bundle; the settings screen receives it as "data" with a fixed title.
            bundle.putString("data", new Gson().toJson(item.getChild()));
            CommonUtil.startActivity(mContext, MyPersonalInfoSettingActivity.class, bundle);
        }

        if (item.getHref().equals("myScore")) {
            //我的积分
            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MY_SCORE"));
        }

        if (item.getHref().equals("all_order")){
            //我的订单
            CommonUtil.startActivity(mContext,RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ORDER"));
        }
        // The order-status keys map to tab indexes passed to startOrder: wait_pay 1, wait_delivery
        // 2, wait_receive 3, wait_comment 4, refund 5.
        if (item.getHref().equals("wait_pay")){
            //待支付
            startOrder(1);
        }
        if (item.getHref().equals("wait_delivery")){
            //待发货
            startOrder(2);
        }
        if (item.getHref().equals("wait_receive")){
            //已发货
            startOrder(3);
        }
        if (item.getHref().equals("wait_comment")){
            //待评价
            startOrder(4);
        }
        if (item.getHref().equals("refund")){
            //售后
            startOrder(5);
        }
        if (item.getHref().equals("mine_info")){
            //个人资料
            CommonUtil.startActivity(mContext,
                    RouteUtils.getInstance(mContext).getTargetClass("PERSON_DATA_SETTING_ACTIVITY"));
        }
        // Reuses index 2, so wait_group opens the same tab as wait_delivery.
        if (item.getHref().equals("wait_group")){
            //待拼团
            startOrder(2);
        }
        if (item.getHref().equals("appear")){
            //显现
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_invite_person_info);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is two thirds of the screen in integer arithmetic: a 1080 px screen gives 2160
            // / 3 = 720 px, and a 1000 px screen gives 666 px.
            lp.width = CommonUtil.getScreenWidth(mContext) * 2 / 3;
            window.setAttributes(lp);

            ImageView iconIv = (ImageView) dialog.findViewById(R.id.image);
            TextView nameTv = (TextView) dialog.findViewById(R.id.tv_name);

            ImageLoader.getInstance().displayImage(iconIv, item.getBgimg(),
                    new ImageConfig.Builder().corner(360).build());
            nameTv.setText(item.getName());

            // A tap on the content view closes the dialog.
            dialog.findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
        if (item.getHref().equals("generalize_invite_code")){
            //开关说明
            new DialogTool(mContext).dialogSingleBtnShow("开关开启，会收集您的位置，向附近注册用户展示您的邀请码，增加您的粉丝哦~","知道了");
        }

        if (item.getHref().equals("agent")){
            //采购专区
            CommonUtil.startActivity(mContext,RouteUtils.getInstance(mContext).getTargetClass("PURCHASING_ZONE_ACTIVITY"));
        }
        if (item.getHref().equals("balance")){
            //跳转到我的钱包
            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MY_WALLET"));
        }

    }

    /**
     * Opens the same routed order screen as all_order, but with an int "index" extra naming the
     * tab; all_order passes no index.
     */
    private void startOrder(int page) {
        Intent orderIntent = new Intent(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ORDER"));
        orderIntent.putExtra("index", page);
        mContext.startActivity(orderIntent);
    }

    /**
     * Loads the icon only when it is non-empty. The second image is requested from map first and
     * then hidden when map is empty, so an empty map always leaves it GONE.
     */
    private void initFour(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_common_logo), item.getIcon());
        }
        ImageView iv = helper.getView(R.id.iv_my_new);
        ImageLoader.getInstance().displayImage(iv, item.getMap());

        iv.setVisibility(item.getMap().equals("") ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_common_title, item.getTitle());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initClick(item);
            }
        });

    }

    /**
     * Shows the title and a count badge from num. An empty num hides the badge, a non-number hides
     * it after the parse fails, a value above 99 shows "99+" at 10 sp, and anything else shows the
     * number at the view's original size. For example, "120" gives "99+", "7" gives "7" and "abc"
     * gives no badge.
     */
    private void initOrder(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getIcon());
        }
        helper.setText(R.id.tvName, item.getTitle());
        /*设置消息待处理的数量*/
        TextView tvWaitNum = helper.getView(R.id.tv_wait_num);
        if (!item.getNum().equals("")) {
            try {
                tvWaitNum.setVisibility(View.VISIBLE);
                // Stores the view's inflated text size, in pixels, in a tag the first time this
                // view is bound, before any branch can shrink it to 10 sp; recycled views then
                // restore that size for counts of 99 or less.
                if (tvWaitNum.getTag(R.id.tv_wait_num) == null) {
                    tvWaitNum.setTag(R.id.tv_wait_num, tvWaitNum.getTextSize());
                }
                if (Integer.valueOf(item.getNum()) > 99) {
                    tvWaitNum.setTextSize(10);
                    tvWaitNum.setText("99+");
                } else {
                    // Uses COMPLEX_UNIT_PX because getTextSize returned pixels; the one-argument
                    // setTextSize above takes sp, which would scale the stored value a second
                    // time.
                    tvWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvWaitNum.getTag(R.id.tv_wait_num));
                    tvWaitNum.setText(item.getNum());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // The badge was made visible before parsing, so a failed parse has to hide it
                // again.
                tvWaitNum.setVisibility(View.GONE);
            }
        } else {
            tvWaitNum.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                initClick(item);
            }
        });
    }
}
