/*
 * Holds typed, non-null references to the six views of a home container layout: an app-name text,
 * an image, a FrameLayout, a count text, a MagicIndicator and a ViewPager. The binding carries no
 * data variables, so callers must fill and wire these views themselves.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frMsg;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ImageView ivSou;
    @NonNull
    public final TextView tvAppName;
    /**
     * The binding never sets this view's text; its count stays whatever the layout or the caller
     * puts there.
     */
    @NonNull
    public final TextView tvMsgNum;
    @NonNull
    public final ViewPager vp;

    protected FragmentHomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frMsg
        , MagicIndicator indicator
        , ImageView ivSou
        , TextView tvAppName
        , TextView tvMsgNum
        , ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frMsg = frMsg;
        this.indicator = indicator;
        this.ivSou = ivSou;
        this.tvAppName = tvAppName;
        this.tvMsgNum = tvMsgNum;
        this.vp = vp;
    }
}
