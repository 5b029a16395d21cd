/*
 * A vertical, centered placeholder built in code, with an icon above one line of text. setData can
 * be called again to change both. Having only a Context constructor, it cannot be inflated from
 * XML.
 */
package org.dalvonia.utilslibrary.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 无数据占位：图标加一行提示
 */
public class SimpleNoDataView extends LinearLayout {

    private ImageView mImage;
    private TextView mText;

    public SimpleNoDataView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mImage);
        addView(mText);
    }

    public void setData(int imageRes, String text) {
        mImage.setImageResource(imageRes);
        mText.setText(text);
    }
}
