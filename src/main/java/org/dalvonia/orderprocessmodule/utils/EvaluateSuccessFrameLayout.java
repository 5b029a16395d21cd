/*
 * A FrameLayout that can show a commission banner over an inflated image area. After inflation it
 * looks up the fr_image anchor and the img_qr_code image. setCommission parses the amount and,
 * only when it is non-zero, adds a 33dp row of three white TextViews with the amount string in the
 * middle. Each layout pass then moves that row so its bottom matches the anchor's bottom, spanning
 * from x 0 to the QR image's left edge. The layout pass needs anchor and imgQr, so the layout must
 * contain both ids.
 */
package org.dalvonia.orderprocessmodule.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class EvaluateSuccessFrameLayout extends FrameLayout {

    private String price;

    private ImageView imgQr;
    private FrameLayout anchor;

    private LinearLayout commissionInfo;

    public EvaluateSuccessFrameLayout(@NonNull Context context) {
        super(context);
    }

    public EvaluateSuccessFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // This stays null until a non-zero commission is set. The row is laid out after super so
        // this position overrides the one FrameLayout gave it.
        if (commissionInfo != null) {
            // Example: anchor bottom 600 and banner height 99 give top 501 and bottom 600.
            int top = anchor.getBottom() - commissionInfo.getMeasuredHeight();
            commissionInfo.layout(0, top, imgQr.getLeft(), anchor.getBottom());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        anchor = (FrameLayout) findViewById(R.id.fr_image);
        imgQr = (ImageView) findViewById(R.id.img_qr_code);
    }

    private void createView() {
        Context context = getContext();
        // The match-parent width only affects measuring; onLayout sets the real bounds.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dip2px(context, 33));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        TextView tv1 = new TextView(context);
        tv1.setText("好友下单，你还得");
        tv1.setTextColor(Color.WHITE);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        TextView tv2 = new TextView(context);
        // Shows the string exactly as passed, so "5.50" displays "5.50", not the parsed double.
        tv2.setText(price);
        tv2.setTextColor(Color.WHITE);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        TextView tv3 = new TextView(context);
        tv3.setText("元奖励哦!");
        tv3.setTextColor(Color.WHITE);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        linearLayout.addView(tv1);
        linearLayout.addView(tv2);
        linearLayout.addView(tv3);

        linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_app_alpha_red));

        commissionInfo = linearLayout;

        addView(linearLayout, lp);
    }

    public void setCommission(String commission) {
        price = commission;

        // A null argument throws NullPointerException and non-numeric text throws
        // NumberFormatException.
        double p = Double.parseDouble(commission);

        // "0" or "0.00" skips the banner. Each non-zero call adds another row, and commissionInfo
        // refers only to the newest one.
        if (Double.valueOf(p) != 0) {
            createView();
        }
    }
}
