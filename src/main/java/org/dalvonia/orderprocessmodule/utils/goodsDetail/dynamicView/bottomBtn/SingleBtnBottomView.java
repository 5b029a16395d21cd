/*
 * Builds a full-width single action button whose action is chosen at each click from the detail's
 * button_status string. getView creates a TextView with a default label and background. fillData
 * overrides them with the constructor's text and bg when those are non-null, then sets the click
 * handler, so getView must run first. The handler sorts status codes into share, add to cart, buy
 * now, no action and a fallback buy. For goods with specs, the handler opens SelectGoodsDialog for
 * logged-in users; goods with no spec entries call Utils directly.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;
import org.dalvonia.utilslibrary.other.UserUtil;

public class SingleBtnBottomView extends BottomBtn {

    /**
     * Typed as TextView because the view is built in code rather than inflated.
     */
    private TextView root;
    private String text;
    private Drawable bg;

    public SingleBtnBottomView(Context context, GoodsDetailEntity entity, String text, Drawable bg) {
        super(context, entity);
        this.text = text;
        this.bg = bg;
    }

    @Override
    public View getView() {
        root = new TextView(mContext);
        root.setTextColor(Color.WHITE);
        root.setGravity(Gravity.CENTER);
        // Default label and background, replaced in fillData only when text or bg is non-null.
        root.setText("立即购买");
        root.setTextSize(18);
        root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btnlogin));
        return root;
    }

    @Override
    protected void fillData() {
        if (null != text) {
            root.setText(text);
        }
        if (null != bg) {
            root.setBackground(bg);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time, so a change to the entity after the bar is
                // built still changes what a tap does.
                String button_status = mEntity.getList().getDetail().getButton_status();
                if ("22003".equals(button_status) || "22007".equals(button_status)) {
                    Utils.share(mContext, mEntity);
                } else if ("20001".equals(button_status) || "21001".equals(button_status)) {
                    // With specs, a logged-in user gets the dialog with function "0", its own
                    // background and the add-to-cart label. Without specs, one unit goes to the
                    // cart directly with an empty second argument, and this branch makes no login
                    // check.
                    if (mEntity.getList().getSpec().size() != 0) {
                        if (UserUtil.isLogin(mContext)) {
                            SelectGoodsDialog.UIStyle style = new SelectGoodsDialog.UIStyle(true, "加入购物车");
                            style.setFunction("0");
                            style.setBg(ContextCompat.getDrawable(mContext, R.drawable.bg_app_btn_9a979b));
                            SelectGoodsDialog.getInstance(mContext, mEntity, null).create(null).UIStyle(style).show();
                        }
                    } else {
                        Utils.addToShopCar(mContext, mEntity.getList().getDetail().getId(), "", String.valueOf(1));
                    }
                } else if ("22016".equals(button_status) || "22017".equals(button_status) || "22018".equals(button_status) || "24003".equals(button_status)) { // 立即购买
                    // Split the same way as the cart branch: a spec dialog with the default style
                    // for logged-in users, or a direct buy of quantity 1 that passes the detail's
                    // activity type.
                    if (mEntity.getList().getSpec().size() != 0) {
                        if (UserUtil.isLogin(mContext)) {
                            SelectGoodsDialog.getInstance(mContext, mEntity, null).create(null)
                                    .UIStyle(new SelectGoodsDialog.UIStyle(true, null)).show();
                        }
                    } else {
                        Utils.buy(mContext, mEntity.getList().getDetail().getId(), String.valueOf(1),
                                null, mEntity.getList().getDetail().getActivity_type());
                    }
                } else if ("20003".equals(button_status) || "20004".equals(button_status)
                        || "21003".equals(button_status) || "21004".equals(button_status)
                        || "22101".equals(button_status) || "22102".equals(button_status)
                        || "22019".equals(button_status) || "22020".equals(button_status)) {
                    // these statuses leave the button without an action
                } else {
                    // Fallback for any other status, null included. It behaves like buy now,
                    // except that the dialog hides its quantity selector through
                    // setShowSelectNum(false).
                    if (mEntity.getList().getSpec().size() != 0) {
                        if (UserUtil.isLogin(mContext)) {
                            SelectGoodsDialog.UIStyle style = new SelectGoodsDialog.UIStyle(true, null);
                            style.setShowSelectNum(false);
                            SelectGoodsDialog.getInstance(mContext, mEntity, null).create(null).UIStyle(style).show();
                        }
                    } else {
                        Utils.buy(mContext, mEntity.getList().getDetail().getId(), String.valueOf(1),
                                null, mEntity.getList().getDetail().getActivity_type());
                    }
                }
            }
        });
    }

}
