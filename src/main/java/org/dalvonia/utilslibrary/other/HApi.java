package org.dalvonia.utilslibrary.other;

/**
 * 接口路径，相对 Constant.APP_BASE_URL
 */
public class HApi {

    /**
     * Home screen, ranking, activities and sharing of goods.
     */
    public static final String GET_HOME_CATEGORY = "index/category";                 //首页分类和消息数
    public static final String POST_MINESET_LOCATION = "mine/set_location";          //上传定位
    public static final String GET_APP_INDEX_NEAR_STORE = "index/near_store";        //附近店铺
    public static final String COMMUNITY_INDEX = "community/index";                  //排行榜
    public static final String LABELINDEX = "label/index";                           //精选活动
    public static final String LABELCEO_LIST = "label/ceo_list";                     //CEO推荐
    public static final String GET_STOREGOODSSHARE_GOODS = "store/goods/share_goods";//批量分享商品
    public static final String POST_BATCH_SHARED = "store/goods/batch_share";        //批量分享

    /**
     * Message center; every path here starts with "message/".
     */
    public static final String GET_MESSAGE_MINE = "message/index";                   //我的消息
    public static final String GETMESSAGEFUNS = "message/fans";                      //粉丝消息
    public static final String GETMESSAGEGOODS = "message/goods";                    //商品审核
    public static final String GETMESSAGELOGISTICS = "message/logistics";            //交易物流
    public static final String GETASSETS = "message/assets";                         //我的资产
    public static final String MESSAGE_SYSTEM = "message/system";                    //系统消息
    public static final String GET_GROUP = "message/group";                          //我的拼团
    public static final String GET_BARGAIN = "message/bargain";                      //我的助力减
    public static final String GET_CHARGE = "message/charge";                        //余额消息

    /**
     * Flash-sale sessions, goods and reminders.
     */
    public static final String SECKILLTYPE = "seckill/type";                         //秒杀场次
    public static final String SECKILLSECKILLINDEX = "seckill/index";                //秒杀商品
    public static final String SECKILLREMIND = "seckill/remind";                     //秒杀提醒

    /**
     * Store owner earnings, fans, distribution goods, withdrawal, orders and coupons under
     * "store/".
     */
    public static final String GET_WAIT_ENTER_ACCOUNT = "store/wait_account";        //待入账
    public static final String GET_STORE_DISTRIBUTE_INVITE_ACTION_SHARE = "store/invite_share"; //邀请开店
    public static final String GET_SALE_AMOUNT = "store/sale_record";                //销售记录
    public static final String GET_FANS_MANAGER_DETAIL = "store/fans_detail";        //粉丝详情
    public static final String GET_TOTAL_EARNINGS = "store/earnings";                //累计收益
    public static final String GET_DISTRIBUTE_GOODS = "store/distribute_goods";      //分销商品
    public static final String MAKE_DISTRIBUTE_GOODS_OFF = "store/distribute_goods_off"; //分销商品下架
    public static final String POST_WITHDRAW = "store/withdraw";                     //提现
    public static final String GET_SHOP_KEEPER_MANAGER_LIST_ITEM = "store/keeper_list"; //店主管理
    public static final String SHOP_KEEPER_ORDER_LIST = "store/order_list";          //店主订单
    public static final String GET_STORE_GOODS_COUPON = "store/goods/coupon";        //商品优惠券
    public static final String POST_STORE_GOODS_RECEIVE = "store/goods/receive";     //领取优惠券

    /**
     * Materials, and the comment paths under "order/" and "goods/".
     */
    public static final String POST_MATERIAL_PUBLISH = "material/publish";           //发布素材
    public static final String GET_MY_MATERIAL_LIST = "material/mine";              //我的素材
    public static final String GET_GOODS_MATERIAL_LIST = "material/index";           //商品素材
    public static final String DELETE_MY_MATERIAL = "material/delete";               //删除素材
    public static final String GET_EVALUATE_SUCCESS_INFO = "order/comment_success"; //评价成功
    public static final String GOODS_EVALUATE_LIST = "goods/comment_list";           //商品评价
}
