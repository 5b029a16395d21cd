/*
 * Goods card data: current and original price, a buy-info flag, the activity time and an activity
 * type that is -1 or one of the five constants.
 */
package org.dalvonia.utilslibrary.cardshare.param;

//现价卡片的参数
public class GoodsCardParam extends CardParam{
    public static final int ACTIVITY_SECOND_KILL_ADVANCE=1;//秒杀预告
    public  static final int ACTIVITY_SECOND_KILL_IN_PROGRESS=2;//秒杀中
    public static final int ACTIVITY_BUY_AND_GET_ADVANCE=3;//团购预告
    public static final int ACTIVITY_BUY_AND_GET_IN_PROGRESS=4;//团购中
    public static final int ACTIVITY_BARGAIN=5;//砍价中
    public int activityType=-1;//默认数据

    public String price;
    public String oprice;
    public boolean isShowBuyInfo=false; //默认false
    public String activityTime;//活动时间

}
