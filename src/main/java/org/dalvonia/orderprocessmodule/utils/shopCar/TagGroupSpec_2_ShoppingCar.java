/*
 * A LinearLayout with only the XML-inflation constructor, holding spec tags and adding no
 * behavior.
 */
package org.dalvonia.orderprocessmodule.utils.shopCar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder for the spec tags of dialog_shopping_changetype.
 */
public class TagGroupSpec_2_ShoppingCar extends LinearLayout {

    public TagGroupSpec_2_ShoppingCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
