// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (no registry serves it): a SimplePagerTitleView whose colour switches on selection (no blending while swiping).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
