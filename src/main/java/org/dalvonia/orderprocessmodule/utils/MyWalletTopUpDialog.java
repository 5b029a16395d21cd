/*
 * Builds a new title-less dialog on each initShow call, fills its three text views with the rule,
 * end time and money strings, and shows it centred at 90% of the display width.
 */
package org.dalvonia.orderprocessmodule.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

public class MyWalletTopUpDialog {

    private Activity mActivity;
    private Context mContext;
    private Dialog mDialog;


    public void initShow(Context context, String money, String endtime, String rule) {
        mContext = context;
        // The context must be an Activity, since its window manager supplies the display width
        // below.
        mActivity = (Activity) mContext;

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_my_wallet_topup, null);

        mDialog.setContentView(view);

        TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
        TextView tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        // The money string goes into the view with id tv_copyright.
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_copyright);

        tvRule.setText(rule);
        tvEndTime.setText(endtime);
        tvMoney.setText(money);

        Window window = mDialog.getWindow();
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The cast truncates, so a 1080-pixel display gives a width of 972.
        p.width = (int) (d.getWidth() * 0.9); // 设置dialog宽度为屏幕的0.9
        window.setGravity(Gravity.CENTER);
        // The attributes are applied both through onWindowAttributesChanged and through
        // setAttributes before show.
        mDialog.onWindowAttributesChanged(p);
        window.setAttributes(p);

        mDialog.show();
    }


}
