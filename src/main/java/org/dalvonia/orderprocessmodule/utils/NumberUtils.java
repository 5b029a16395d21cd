/*
 * Provides a quantity stepper view: a horizontal layout with minus and plus icons, a count label
 * and a minimum-purchase hint. The constructor inflates the layout and binds the child views.
 * setNumData then seeds the count and installs the click listeners, so the buttons do nothing
 * until it has been called. Each accepted click moves the count by one within [minimum, most] and
 * recolors the icons through setBtnState. It then posts a DetermineOrderEvent on the default
 * EventBus carrying the new count and the list position the stepper belongs to.
 */
package org.dalvonia.orderprocessmodule.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.event.DetermineOrderEvent;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;

/**
 * A single instance may be rebound to different list rows, because each setNumData call replaces
 * both click listeners and the values they capture.
 */
public class NumberUtils extends LinearLayout {
    private Context mContext;
    int mCount;
    private ImageView mIvAdd, mIvReduction;
    private TextView mTvNum, mTvMinimumPurchaseNumber;

    /**
     * The layout is inflated with this view as its root, so the children attach here and the
     * findViewById lookups below can find them.
     */
    public NumberUtils(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_number_utils, this);

        mIvReduction = (ImageView) findViewById(R.id.iv_reduction);
        mIvAdd = (ImageView) findViewById(R.id.iv_add);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mTvMinimumPurchaseNumber = (TextView) findViewById(R.id.tv_minimum_purchase_number);

    }

    /**
     * For example, minimum "2", most "5" and initnum "2" show 2 with the minus icon disabled and
     * the plus icon enabled, and make the minimum hint visible because 2 > 1; groupPosition and
     * childPosition are only passed on into the posted events.
     */
    public void setNumData(final String minimum, final String most, final String initnum, final int groupPosition, final int childPosition) {


        Logger.e(groupPosition + "-----" + childPosition);

        // minimum, most and initnum must be decimal integer strings; Integer.valueOf throws
        // NumberFormatException on null or non-numeric text. mCount always mirrors the number shown in
        // mTvNum.
        mCount = Integer.valueOf(initnum);
        mTvNum.setText(String.valueOf(mCount));

        setBtnState(minimum, most, initnum);

        // The minimum hint only shows when more than one unit is required.
        mTvMinimumPurchaseNumber.setVisibility(Integer.valueOf(minimum) > 1 ? VISIBLE : GONE);
        mTvMinimumPurchaseNumber.setText("最少购买" + minimum+"件");
        mIvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the upper limit the click only shows a limit toast; the count, icons and
                // event are left alone.
                if (mCount >= Integer.valueOf(most)) {
                    CommonUtil.Toast(mContext, "限购" + most+"件");
                    return;
                }
                // The new value is read back from the label and then incremented, so the label
                // stays the source of the count.
                mCount = Integer.valueOf(mTvNum.getText().toString()) + 1;
                mTvNum.setText(String.valueOf(mCount));
                setBtnState(minimum, most, initnum);
                // Subscribers receive the count as text, the fixed key "orderNum", the group
                // position and the child position converted to a String.
                EventBus.getDefault().post(new DetermineOrderEvent(mTvNum.getText().toString(), "orderNum", groupPosition, String.valueOf(childPosition)));
            }
        });

        mIvReduction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At or below the minimum the click only shows the minimum-purchase toast, and no
                // event is posted.
                if (mCount <= Integer.valueOf(minimum)) {
                    CommonUtil.Toast(mContext, "最少购买" + minimum+"件");
                    return;
                }
                mCount = Integer.valueOf(mTvNum.getText().toString()) - 1;
                mTvNum.setText(String.valueOf(mCount));
                setBtnState(minimum, most, initnum);
                EventBus.getDefault().post(new DetermineOrderEvent(mTvNum.getText().toString(), "orderNum", groupPosition, String.valueOf(childPosition)));
            }
        });
    }

    /**
     * The checks run in order and later matches overwrite earlier icons; with minimum 1, most 5
     * and count 3 both icons end up enabled, while at count 5 the plus icon turns disabled; if the
     * count lies outside the range, an icon whose checks all fail keeps its previous image.
     */
    private void setBtnState(String minimum, String most, String initnum) {
        // This is a text comparison, so it only disables both icons when the two strings are
        // identical; the numeric checks below can still override it.
        if (minimum.equals(most)) {
            mIvReduction.setImageResource(R.mipmap.ic_reduction_no);
            mIvAdd.setImageResource(R.mipmap.ic_add_no);

        }
        if (Integer.valueOf(minimum) < Integer.valueOf(mTvNum.getText().toString())) {
            mIvReduction.setImageResource(R.mipmap.ic_reduction_yes);
        }
        if (Integer.valueOf(minimum).intValue() == Integer.valueOf(mTvNum.getText().toString()).intValue()) {
            mIvReduction.setImageResource(R.mipmap.ic_reduction_no);

        }
        if (Integer.valueOf(most).intValue() == Integer.valueOf(mTvNum.getText().toString()).intValue()) {
            mIvAdd.setImageResource(R.mipmap.ic_add_no);
        }
        if (Integer.valueOf(most) > Integer.valueOf(mTvNum.getText().toString())) {
            mIvAdd.setImageResource(R.mipmap.ic_add_yes);

        }

    }
}
