/*
 * Collect toggle of the goods detail bottom bar. setStatus draws the icon, label and color from
 * the entity's collect_code, and a click sends a collect request through mModel and redraws on
 * success. The entity is the shared state: the response's hint is written back as the new
 * collect_code before setStatus runs again, so later clicks and redraws see the updated value.
 * mContext must be both a BaseActivity and a LifecycleOwner, because the click casts it to each.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.entity.SimpleModelLiveDataMsg;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;

public class CollectView extends BottomBtn {
    private View root;

    public CollectView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_bottom_text_btn, mParent, false);
        return root;
    }

    @Override
    protected void fillData() {
        setStatus();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BaseActivity activity = (BaseActivity) mContext;
                // Only logged-in users send the request; otherwise the click has no effect.
                if (UserUtil.isLogin(mContext)) {
                    // The loading indicator started here is stopped in onChanged when the result
                    // arrives.
                    activity.startLoad(0);
                    // The goods title is sent only when collect_code is "40005"; for any other
                    // code, null is sent in its place.
                    String code = null;
                    if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
                        code = mEntity.getList().getDetail().getTitle();
                    }
                    // Observing with the context as LifecycleOwner ties delivery of the result to
                    // the activity's lifecycle.
                    mModel.collect(code, mEntity.getList().getDetail().getId())
                            .observe((LifecycleOwner) mContext,
                                    new Observer<SimpleModelLiveDataMsg>() {
                                        @Override
                                        public void onChanged(@Nullable SimpleModelLiveDataMsg msg) {
                                            activity.stopLoad();
                                            // Only a msg value of 0 updates the state; any other
                                            // value just ends the loading indicator.
                                            if (msg.getMsg() == 0) {
                                                String hint = msg.getHint();
                                                // The returned hint picks the toast: "40005" shows
                                                // the cancel tip and anything else shows the confirm
                                                // tip. The hint then becomes the stored
                                                // collect_code.
                                                if (hint.equals("40005")) {
                                                    CommonUtil.Toast(mContext, mContext.getString(R.string.tips_collect_cancle));
                                                } else {
                                                    CommonUtil.Toast(mContext, mContext.getString(R.string.tips_collect_confirm));
                                                }
                                                mEntity.getList().getDetail().setCollect_code(hint);
                                                setStatus();
                                            }
                                        }
                                    });
                }
            }
        });
    }

    /**
     * Reads root, so it can run only after getView. fillData calls it first to match the initial
     * code, and onChanged calls it again after each successful update.
     */
    private void setStatus() {
        TextView tv = root.findViewById(R.id.tv);
        ImageView lImg = root.findViewById(R.id.img);
        // "40005" selects the ic_shoucang icon with the "收藏" label in the normal text color. Any
        // other code selects ic_shoucangs with "已收藏" in the app home color.
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            lImg.setImageResource(R.mipmap.ic_shoucang);
            tv.setText("收藏");
            tv.setTextColor(mContext.getResources().getColor(R.color.app_text_color_333333));
        } else {
            lImg.setImageResource(R.mipmap.ic_shoucangs);
            tv.setText("已收藏");
            tv.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
        }
    }
}
