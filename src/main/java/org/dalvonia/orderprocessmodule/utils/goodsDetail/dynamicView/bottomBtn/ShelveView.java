/*
 * Builds the toggle button that shows and flips the goods' shelf state. setStatus sets the icon,
 * text and color from the state string held in the entity. A click shows a loading indicator, then
 * calls the inherited model's shelve with the goods id and current state, and observes the
 * LiveData result. When a usable result comes back, the new state is written back into the entity
 * and setStatus redraws the button, so the next click sends the updated state.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.entity.SimpleModelLiveDataMsg;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ShelveView extends BottomBtn {

    private View root;

    public ShelveView(Context context, GoodsDetailEntity entity) {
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
                // The context is cast both to BaseActivity and to LifecycleOwner, so this button
                // needs a host activity of that kind.
                final BaseActivity activity = (BaseActivity) mContext;
                activity.startLoad(0);
                mModel.shelve(mEntity.getList().getDetail().getId(), mEntity.getList().getDetail().getShelf_state())
                        .observe((LifecycleOwner) mContext, new Observer<SimpleModelLiveDataMsg>() {
                            @Override
                            public void onChanged(@Nullable SimpleModelLiveDataMsg msg) {
                                activity.stopLoad();
                                // A msg value of -1 leaves the state and the look unchanged. Any
                                // other value becomes the new shelf state; for example, a returned
                                // 41002 makes setStatus take its second branch. The hint is shown
                                // as a toast in both cases.
                                int m = msg.getMsg();
                                if (m != -1) {
                                    mEntity.getList().getDetail().setShelf_state(String.valueOf(m));
                                    setStatus();
                                }
                                CommonUtil.Toast(mContext, msg.getHint());
                            }
                        });
            }
        });
    }

    /**
     * A state other than the two checked here leaves the text, icon and color as they were.
     */
    private void setStatus() {
        TextView tv = root.findViewById(R.id.tv);
        ImageView img = root.findViewById(R.id.img);
        if ("41001".equals(mEntity.getList().getDetail().getShelf_state())) {
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.app_text_color_333333));
            img.setImageResource(R.mipmap.ic_h_the_shelves);
            tv.setText("下架");
        } else if ("41002".equals(mEntity.getList().getDetail().getShelf_state())) {
            tv.setTextColor(Color.parseColor("#FF3742"));
            img.setImageResource(R.mipmap.ic_h_shelves);
            tv.setText("上架");
        }
    }

}
