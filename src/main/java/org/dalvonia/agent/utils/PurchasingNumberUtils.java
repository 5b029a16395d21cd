/*
 * A LinearLayout that works as a quantity stepper, with minus, number and plus views inflated from
 * its own layout. setNumData shows the starting number and installs click handlers. Each handler
 * moves the count by one within min and max, refreshes the icons through setBtnState, and posts a
 * PurchasingGoodsEvent tagged "refresh" with the item position on the default EventBus. The event
 * carries the position but not the count.
 */
package org.dalvonia.agent.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.agent.R;
import org.dalvonia.utilslibrary.event.PurchasingGoodsEvent;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 首页-采购商-购物车-+-数量utils
 */
public class PurchasingNumberUtils extends LinearLayout {

    private ImageView mIvReduction;
    private ImageView mIvAdd;
    private TextView mTvNum;
    /**
     * The current count. The guards test this value, while each step recomputes it from the
     * TextView text; the two agree because only this class writes that text.
     */
    int mNum;
    private Context mContext;

    public PurchasingNumberUtils(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.purchasing_number_utils, this);
        mIvReduction = (ImageView) findViewById(R.id.iv_reduction);
        mIvAdd = (ImageView) findViewById(R.id.iv_add);
        mTvNum = (TextView) findViewById(R.id.tv_num);
    }

    /**
     * min, max and num must parse as ints. Calling again replaces both click listeners, and the
     * new ones hold the new limits and position.
     */
    public void setNumData(final String min, final String max, final String num, final int pos) {
        //初始数量
        mNum = Integer.valueOf(num);
        mTvNum.setText(String.valueOf(mNum));

        setBtnState(min, max, num);

        //点+
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with max "3" and mNum 3, only the limit toast appears; the number does
                // not change and no event is posted.
                if (mNum >= Integer.valueOf(max)) {
                    //限购
                    CommonUtil.Toast(mContext, "限购" + max + "件");
                    return;
                }
                mNum = Integer.valueOf(mTvNum.getText().toString()) + 1;
                mTvNum.setText(String.valueOf(mNum));
                // setBtnState reads the shown count from mTvNum, so passing the starting num here
                // does not affect the icons.
                setBtnState(min, max, num);
                //发送改变总价的event
                EventBus.getDefault().post(new PurchasingGoodsEvent("refresh", pos));
            }
        });
        //点-
        mIvReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with min "1" and mNum 1, only the minimum toast appears and no event is
                // posted.
                if (mNum <= Integer.valueOf(min)) {
                    //不可-
                    CommonUtil.Toast(mContext, "最少购买" + min + "件");
                    return;
                }
                mNum = Integer.valueOf(mTvNum.getText().toString()) - 1;
                mTvNum.setText(String.valueOf(mNum));
                setBtnState(min, max, num);
                //发送改变总价的event
                EventBus.getDefault().post(new PurchasingGoodsEvent("refresh", pos));
            }
        });
    }

        /*
     * 设置按钮状态*/
        private void setBtnState ( final String min, final String max, final String num){
            // The checks run in order, and later ones overwrite earlier icons. Example: with min
            // "1", max "5" and 5 shown, minus ends enabled and plus disabled.
            if (min.equals(max)) {
                //不可-不可+
                mIvReduction.setImageResource(R.mipmap.ic_reduction_no);
                mIvAdd.setImageResource(R.mipmap.ic_add_no);
            }

            if (Integer.valueOf(min) < Integer.valueOf(mTvNum.getText().toString())) {
                //可点-
                mIvReduction.setImageResource(R.mipmap.ic_reduction_yes);
            }
            if (Integer.valueOf(min).equals(Integer.valueOf(mTvNum.getText().toString()))) {
                //不可-
                mIvReduction.setImageResource(R.mipmap.ic_reduction_no);
            }
            if (Integer.valueOf(max).equals(Integer.valueOf(mTvNum.getText().toString()))) {
                //不可+
                mIvAdd.setImageResource(R.mipmap.ic_add_no);
            }
            if (Integer.valueOf(max) > Integer.valueOf(mTvNum.getText().toString())) {
                //可+
                mIvAdd.setImageResource(R.mipmap.ic_add_yes);
            }
        }
    }
