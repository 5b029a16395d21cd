/*
 * Builds the detail section of an ordinary product card: price, a struck-through original price,
 * the title, and a two-part activity label. fillExtraData fills the views and hides the label row
 * when there is no activity. setActivityLabel picks the label text and recolours two gradient
 * drawables according to param.activityType.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 普通商品分享卡片
 */
public class NormalGoodsCard extends GoodsCard {

    public NormalGoodsCard(Context context, GoodsCardParam param) {
        super(context, param);
    }

    @Override
    protected View fillExtraData(GoodsCardParam param) {
        View subView = View.inflate(context, R.layout.activity_type_goods_card, null);
        TextView tvPrice = (TextView) subView.findViewById(R.id.tv_price);
        TextView tvOPrice = (TextView) subView.findViewById(R.id.tv_oprice);
        TextView tvTitle = (TextView) subView.findViewById(R.id.tv_title);
        // The ¥ sign is added only if it is missing, so "99" becomes "¥99" and "¥99" is kept as it
        // is.
        tvPrice.setText(param.price.contains("¥") ? param.price : "¥" + param.price);
        tvOPrice.setText(param.oprice.contains("¥") ? param.oprice : "¥" + param.oprice);
        tvOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty original price hides the view, which would otherwise show a lone ¥.
        tvOPrice.setVisibility(param.oprice.equals("") ? View.GONE : View.VISIBLE);
        tvTitle.setText(param.shareTitle);
        // The whole label row is hidden when there is no activity time or the type is -1. The
        // label is still styled below, but stays invisible.
        if (param.activityTime == null || param.activityType == -1) {
            LinearLayout ll_activity_label = (LinearLayout) subView.findViewById(R.id.ll_activity_label);
            ll_activity_label.setVisibility(View.GONE);
        }

        TextView tvActivityType = (TextView) subView.findViewById(R.id.tv_activity_type);
        TextView tvActivityTime = (TextView) subView.findViewById(R.id.tv_activity_time);
        setActivityLabel(param, tvActivityType, tvActivityTime);
        return subView;
    }

    private void setActivityLabel(GoodsCardParam param, TextView tvActivityType, TextView tvActivityTime) {
        // The left drawable gets a coloured stroke for the type tag. The right one gets a solid
        // fill for the time tag.
        GradientDrawable labelLeft = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_goods_card_label_left);
        GradientDrawable labelRight = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_goods_card_label_right);
        // #FFA11B is used for the two *_ADVANCE types. The app_home_color resource is used for
        // ACTIVITY_SECOND_KILL_IN_PROGRESS, ACTIVITY_BUY_AND_GET_IN_PROGRESS and ACTIVITY_BARGAIN.
        int buyShareSendColor = Color.parseColor("#FFA11B");
        int limitBuyColor = context.getResources().getColor(R.color.app_home_color);
        // A type that matches none of the five constants leaves the tag text and both drawables as
        // they were loaded.
        if (param.activityType == GoodsCardParam.ACTIVITY_SECOND_KILL_ADVANCE) {// 即将开抢
            tvActivityType.setText("即将开抢");
            labelLeft.setStroke(CommonUtil.dip2px(context, 0.5f), buyShareSendColor);
            labelRight.setColor(buyShareSendColor);
            tvActivityType.setTextColor(buyShareSendColor);
        }
        if (param.activityType == GoodsCardParam.ACTIVITY_SECOND_KILL_IN_PROGRESS) {// 限时抢购
            tvActivityType.setText("限时抢购");
            labelRight.setColor(limitBuyColor);
            labelLeft.setStroke(CommonUtil.dip2px(context, 0.5f), limitBuyColor);
            tvActivityType.setTextColor(limitBuyColor);
        }
        // ACTIVITY_BUY_AND_GET_ADVANCE and ACTIVITY_BUY_AND_GET_IN_PROGRESS show the same text and
        // differ only in colour.
        if (param.activityType == GoodsCardParam.ACTIVITY_BUY_AND_GET_ADVANCE) {// 买享送1橙色
            tvActivityType.setText("买享送");
            labelRight.setColor(buyShareSendColor);
            labelLeft.setStroke(CommonUtil.dip2px(context, 0.5f), buyShareSendColor);
            tvActivityType.setTextColor(buyShareSendColor);
        }
        if (param.activityType == GoodsCardParam.ACTIVITY_BUY_AND_GET_IN_PROGRESS) {// 买享送2
            tvActivityType.setText("买享送");
            labelRight.setColor(limitBuyColor);
            labelLeft.setStroke(CommonUtil.dip2px(context, 0.5f), limitBuyColor);
            tvActivityType.setTextColor(limitBuyColor);
        }
        if (param.activityType == GoodsCardParam.ACTIVITY_BARGAIN) {// 助力减
            tvActivityType.setText("助力减");
            labelRight.setColor(limitBuyColor);
            labelLeft.setStroke(CommonUtil.dip2px(context, 0.5f), limitBuyColor);
            tvActivityType.setTextColor(limitBuyColor);
        }
        // The backgrounds are set last, so they carry whatever colours the matching branch
        // applied.
        tvActivityType.setBackground(labelLeft);
        tvActivityTime.setBackground(labelRight);
        tvActivityTime.setText(param.activityTime);
    }

}
