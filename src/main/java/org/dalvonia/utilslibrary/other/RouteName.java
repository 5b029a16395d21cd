/*
 * Collects the string keys that name app screens in one place, so that every caller uses the same
 * spelling for each destination. Every value is identical to its constant's name, and no two
 * constants share a value, so each key maps back to exactly one constant. Three keys name
 * fragments rather than activities. All fields are static final String literals, which Java
 * inlines into the classes that use them, so changing a value means recompiling those callers.
 */
package org.dalvonia.utilslibrary.other;

/**
 * des: activity路由
 */
public class RouteName {

    /**
     * Key for the test screen; like every other entry, its value repeats the constant's own name
     * exactly.
     */
    public final static String ACTIVITY_TEST = "ACTIVITY_TEST";

    public final static String ACTIVITY_MAIN_HOME = "ACTIVITY_MAIN_HOME"; //主页

    public final static String ACTIVITY_WELCOME = "ACTIVITY_WELCOME";

    /**
     * Login selection screen, kept separate from LOGIN_ACTIVITY below, which is the login form
     * itself.
     */
    public static final String LOGIN_SELECT_ACTIVITY = "LOGIN_SELECT_ACTIVITY"; //登录选择

    public static final String LOGIN_ACTIVITY = "LOGIN_ACTIVITY"; //登录

    public static final String PERSON_DATA_SETTING_ACTIVITY = "PERSON_DATA_SETTING_ACTIVITY"; //个人信息设置页面

    public static final String SHOP_KEEPER_MANAGER_ACTIVITY = "SHOP_KEEPER_MANAGER_ACTIVITY";   //店主后台

    public static final String COMPANY_APPLY_ACTIVITY = "COMPANY_APPLY_ACTIVITY";  //商家认证

    public static final String ACTIVITY_COMPANY_HOME = "ACTIVITY_COMPANY_HOME";  //店铺主页

    public static final String WALLET_DETAIL_ACTIVITY = "WALLET_DETAIL_ACTIVITY";  //钱包列表

    public static final String CHARGE_WALLET_ACTIVITY = "CHARGE_WALLET_ACTIVITY";  //充值钱包列表
    
    public static final String SPELL_GROUP_LIST_ACTIVITY = "SPELL_GROUP_LIST_ACTIVITY";  //拼团列表

    public static final String SECKILL_PRODUCT_LIST_ACTIVITY = "SECKILL_PRODUCT_LIST_ACTIVITY";  //秒杀列表

    public static final String PURCHASING_ZONE_ACTIVITY = "PURCHASING_ZONE_ACTIVITY";  //好货采购团列表

    /**
     * This key, FRAGMENT_SHOPPING_CART and SHOP_HOME_FRAGMENT name fragments, not activities;
     * their values carry the FRAGMENT word too, so any lookup must use that exact spelling.
     */
    public static final String HOME_STORE_NO_FRAGMENT = "HOME_STORE_NO_FRAGMENT";  //首页不带店铺

    public static final String ACTIVITY_ORDER = "ACTIVITY_ORDER";  //订单列表

    public static final String FRAGMENT_SHOPPING_CART = "FRAGMENT_SHOPPING_CART"; //购物车

    public static final String SHOP_HOME_FRAGMENT = "SHOP_HOME_FRAGMENT"; //店铺

    public static final String ACTIVITY_INFORMATION = "ACTIVITY_INFORMATION";    //资讯

    public static final String ACTIVITY_SHOP_MANAGEMENT = "ACTIVITY_SHOP_MANAGEMENT";    //店铺管理

    public static final String ACTIVITY_MINE_COMMISSION = "ACTIVITY_MINE_COMMISSION";  //我的佣金


    public static final String ACTIVITY_ADDRESS = "ACTIVITY_ADDRESS";  //地址列表

    public static final String ACTIVITY_MY_COUPON = "ACTIVITY_MY_COUPON";  //我的优惠券

    public static final String ACTIVITY_MY_WITHDRAW_LOGS = "ACTIVITY_MY_WITHDRAW_LOGS";  //提现记录

    public static final String ACTIVITY_ADDRESS_EDIT = "ACTIVITY_ADDRESS_EDIT";  //地址编辑

    /**
     * The shop-side order list, distinct from ACTIVITY_ORDER (the plain order list) and from
     * ACTIVITY_ORDER_MANAGER_DETAIL.
     */
    public static final String ACTIVITY_ORDER_MANAGER = "ACTIVITY_ORDER_MANAGER";  //订单管理(店铺)

    public static final String ACTIVITY_ORDER_MANAGER_DETAIL = "ACTIVITY_ORDER_MANAGER_DETAIL";  //订单管理详情

    public static final String ACTIVITY_FEED_BACK = "ACTIVITY_FEED_BACK";  //问题反馈

    public static final String ACTIVITY_DISCOUNT_COUPON = "ACTIVITY_DISCOUNT_COUPON";  //优惠券管理

    public static final String ACTIVITY_MY_MESSAGE = "ACTIVITY_MY_MESSAGE";  //我的消息

    public static final String ACTIVITY_ORDER_DETAILS = "ACTIVITY_ORDER_DETAILS";  //订单详情

    public static final String ACTIVITY_ABOUT_APP = "ACTIVITY_ABOUT_APP";  //关于APP

    public static final String ACTIVITY_MY_WALLET = "ACTIVITY_MY_WALLET";  //我的钱包

    public static final String ACTIVITY_MY_SCORE = "ACTIVITY_MY_SCORE";  //我的积分

    public static final String ACTIVITY_LOGISTICS = "ACTIVITY_LOGISTICS";  //查看物流

    public static final String ACTIVITY_PRODUCT_DETAIL = "ACTIVITY_PRODUCT_DETAIL";  //商品详情

    public static final String ACTIVITY_MY_COLLECT = "ACTIVITY_MY_COLLECT";  //我的收藏

    /**
     * A workbench screen that is separate from ACTIVITY_MAIN_HOME despite the similar name, so the
     * two keys must not be swapped.
     */
    public static final String ACTIVITY_HOME = "ACTIVITY_HOME";  //工作台

    public static final String GROUP_DETAIL_ACTIVITY = "GROUP_DETAIL_ACTIVITY";  //拼团人数详情

    public static final String AFTER_THE_DETAILS_ACTIVITY = "AFTER_THE_DETAILS_ACTIVITY";  //售后详情

    public static final String FANS_MANAGER_ACTIVITY = "FANS_MANAGER_ACTIVITY";  //粉丝管理

    public static final String COMM_PRODUCT_SEARCH_ACTIVITY = "COMM_PRODUCT_SEARCH_ACTIVITY";  //商佣直销商品搜索

    /**
     * Detail page for one news item, as opposed to the ACTIVITY_INFORMATION list.
     */
    public static final String ACTIVITY_INFORMATION_DETAIL = "ACTIVITY_INFORMATION_DETAIL";  //资讯详情


}
