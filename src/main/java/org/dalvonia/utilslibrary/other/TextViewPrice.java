/*
 * Compound view that shows a price split into an integer part and a "."-prefixed fraction part,
 * each in its own TextView. A second price can follow a comma in the input; it fills a second
 * group that sits inside llPrice. setmPrice(String) is the plain entry point and maps zero-like
 * strings to the text 面议. The two styled overloads first set text sizes, color and bold, then
 * remove "￥" and parse the input the same way. The same child views are reused on every call, so
 * visibility set by one call carries into the next unless a later path resets it.
 */
package org.dalvonia.utilslibrary.other;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.utilslibrary.R;

public class TextViewPrice extends LinearLayout {
    /**
     * This view is only shown, colored or bolded here and never given text, so its content comes
     * from the tvprice layout.
     */
    private TextView mtvPrice;
    /**
     * mPrice1 and mPrice2 hold the first price's integer and fraction parts; mPrice3 and mPrice4
     * hold the second price's parts.
     */
    private TextView mPrice1;
    private TextView mPrice2;
    private TextView mPrice3;
    private TextView mPrice4;
    /**
     * Container for the second price, shown only when the input contains a comma.
     */
    private LinearLayout mLinearLayout;

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view attaches the layout as its children, which is why findViewById
        // on this finds them.
        LayoutInflater.from(context).inflate(R.layout.tvprice, this);
        mtvPrice = (TextView) findViewById(R.id.tvPrice);
        mPrice1 = (TextView) findViewById(R.id.tvPrice1);
        mPrice2 = (TextView) findViewById(R.id.tvPrice2);
        mPrice3 = (TextView) findViewById(R.id.tvPrice3);
        mPrice4 = (TextView) findViewById(R.id.tvPrice4);
        mLinearLayout = (LinearLayout) findViewById(R.id.llPrice);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        return super.dispatchTouchEvent(ev);
    }

    /**
     * Null or empty input is ignored and the previous content stays on screen.
     */
    public void setmPrice(String mPrice) {
        if( mPrice != null && !mPrice.equals("")) {
            initDataPrice(mPrice);
        }
    }

    private void initDataPrice(String initPrice) {
        // Only these exact strings count as a zero price: "0", "0.0", "0.00" and a single space.
        // "0.000" or "00" go through the normal parsing instead.
        if(initPrice.equals("0") || initPrice.equals("0.00") || initPrice.equals("0.0") || initPrice.equals(" ")){
            mPrice1.setText("面议");
            mPrice2.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
        }else{
            // Turns back on views that an earlier zero or no-fraction call may have hidden, since
            // the view is reused.
            mtvPrice.setVisibility(View.VISIBLE);
            mPrice2.setVisibility(View.VISIBLE);
            mPrice4.setVisibility(View.VISIBLE);
            String[] tmpPrice = null;
            String str1 = null;
            String str2 = null;
            if (initPrice.contains(",")) {
                mLinearLayout.setVisibility(View.VISIBLE);
                // Only the first two comma-separated pieces are read: "12.50,30" shows 12 and .50
                // in the first group and 30 with no fraction in the second.
                tmpPrice = initPrice.split(",");
                str1 = tmpPrice[0];
                str2 = tmpPrice[1];
                if (str1.contains(".")) {
                    // split takes a regex, so the dot is escaped. "12.50" gives ["12", "50"], and
                    // the fraction view shows ".50". With "1.2.3" only ".2" is shown.
                    String[] aString = str1.split("\\.");
                    mPrice1.setText(aString[0]);
                    mPrice2.setText("." + aString[1]);
                } else {
                    mPrice2.setVisibility(View.GONE);
                    mPrice1.setText(str1);
                }
                if (str2.contains(".")) {
                    String[] aString = str2.split("\\.");
                    mPrice3.setText(aString[0]);
                    mPrice4.setText("." + aString[1]);
                } else {
                    mPrice4.setVisibility(View.GONE);
                    mPrice3.setText(str2);
                }
            } else {
                mLinearLayout.setVisibility(View.GONE);
                if (initPrice.contains(".")) {
                    String[] aString = initPrice.split("\\.");
                    mPrice1.setText(aString[0]);
                    mPrice2.setText("." + aString[1]);
                } else {
                    mPrice2.setVisibility(View.GONE);
                    mPrice1.setText(initPrice);
                }
            }
        }
    }

    /**
     * The sizes apply only to the first price's integer and fraction views. mPrice must not be
     * null, and this overload has no zero check, so "0" is shown as 0 rather than 面议.
     */
    public void setmPrice(String mPrice, int mPriceSize1, int mPriceSize2, boolean isBold, boolean isRed) {
        mtvPrice.setVisibility(View.VISIBLE);
        mPrice1.setTextSize(mPriceSize1);
        mPrice2.setTextSize(mPriceSize2);
        if (isRed) {
            mPrice1.setTextColor(getResources().getColor(R.color.app_text_price));
            mPrice2.setTextColor(getResources().getColor(R.color.app_text_price));
            mtvPrice.setTextColor(getResources().getColor(R.color.app_text_price));
        }
        // Fake bold is set on the paints but never cleared, so a reused view stays bold after a
        // later call with isBold false.
        if (isBold) {
            TextPaint tp1 = mPrice1.getPaint();
            tp1.setFakeBoldText(true);
            TextPaint tp2 = mPrice2.getPaint();
            tp2.setFakeBoldText(true);
            TextPaint tp3 = mtvPrice.getPaint();
            tp3.setFakeBoldText(true);
        }



        String[] tmpPrice = null;
        String str1 = null;
        String str2 = null;
        // replace removes every "￥", so "￥9.90" becomes "9.90" before parsing.
        if (mPrice.contains("￥")){
            mPrice = mPrice.replace("￥","");
        }

        if (mPrice.contains(",")) {
            mLinearLayout.setVisibility(View.VISIBLE);
            tmpPrice = mPrice.split(",");
            str1 = tmpPrice[0];
            str2 = tmpPrice[1];
            if (str1.contains(".")) {
                String[] aString = str1.split("\\.");
                mPrice1.setText(aString[0]);
                mPrice2.setText("." + aString[1]);
            } else {
                mPrice2.setVisibility(View.GONE);
                mPrice1.setText(str1);
            }
            if (str2.contains(".")) {
                String[] aString = str2.split("\\.");
                mPrice3.setText(aString[0]);
                mPrice4.setText("." + aString[1]);
            } else {
                mPrice4.setVisibility(View.GONE);
                mPrice3.setText(str2);
            }
        } else {
            // This path leaves mLinearLayout's visibility as an earlier call set it.
            if (mPrice.contains(".")) {
                String[] aString = mPrice.split("\\.");
                mPrice1.setText(aString[0]);
                mPrice2.setText("." + aString[1]);
            } else {
                mPrice2.setVisibility(View.GONE);
                mPrice1.setText(mPrice);
            }
        }
    }

    /**
     * Parses the same way as the five-argument overload, but always colors the symbol and
     * first-price views with app_text_b3 instead of the optional price color.
     */
    public void setmPrice(String mPrice, int mPriceSize1, int mPriceSize2, boolean isBold) {
        mtvPrice.setVisibility(View.VISIBLE);
        mPrice1.setTextSize(mPriceSize1);
        mPrice2.setTextSize(mPriceSize2);
        mPrice1.setTextColor(getResources().getColor(R.color.app_text_b3));
         mPrice2.setTextColor(getResources().getColor(R.color.app_text_b3));
         mtvPrice.setTextColor(getResources().getColor(R.color.app_text_b3));
        if (isBold) {
            TextPaint tp1 = mPrice1.getPaint();
            tp1.setFakeBoldText(true);
            TextPaint tp2 = mPrice2.getPaint();
            tp2.setFakeBoldText(true);
            TextPaint tp3 = mtvPrice.getPaint();
            tp3.setFakeBoldText(true);
        }



        String[] tmpPrice = null;
        String str1 = null;
        String str2 = null;
        if (mPrice.contains("￥")){
            mPrice = mPrice.replace("￥","");
        }

        if (mPrice.contains(",")) {
            mLinearLayout.setVisibility(View.VISIBLE);
            tmpPrice = mPrice.split(",");
            str1 = tmpPrice[0];
            str2 = tmpPrice[1];
            if (str1.contains(".")) {
                String[] aString = str1.split("\\.");
                mPrice1.setText(aString[0]);
                mPrice2.setText("." + aString[1]);
            } else {
                mPrice2.setVisibility(View.GONE);
                mPrice1.setText(str1);
            }
            if (str2.contains(".")) {
                String[] aString = str2.split("\\.");
                mPrice3.setText(aString[0]);
                mPrice4.setText("." + aString[1]);
            } else {
                mPrice4.setVisibility(View.GONE);
                mPrice3.setText(str2);
            }
        } else {
            if (mPrice.contains(".")) {
                String[] aString = mPrice.split("\\.");
                mPrice1.setText(aString[0]);
                mPrice2.setText("." + aString[1]);
            } else {
                mPrice2.setVisibility(View.GONE);
                mPrice1.setText(mPrice);
            }
        }
    }
}
