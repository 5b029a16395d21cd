/*
 * Shows a titled countdown prompt at the top of the goods detail page, with title, subtitle, end
 * time and background color passed in by the caller. getView inflates the layout into root, and
 * fillData overrides only the parts whose values were given, leaving the layout defaults
 * otherwise. When the countdown finishes, the first fragment of the hosting FragmentActivity is
 * cast to GoodsDetailFragment and asked to reload.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.fragment.GoodsDetailFragment;

public class TopActivityPrompt extends DynamicView {
    private String title;
    private String subTitle;
    /**
     * Milliseconds handed straight to CountdownView.start; zero or a negative value leaves the
     * countdown unstarted.
     */
    private long time;
    /**
     * 0 means keep the layout background, so a fully transparent color (0x00000000) cannot be
     * requested.
     */
    private int bgColor;
    private View root;

    public TopActivityPrompt(Context context, GoodsDetailEntity entity, int bgColor, String title, String subTitle, long time) {
        super(context, entity);
        this.title = title;
        this.subTitle = subTitle;
        this.bgColor = bgColor;
        this.time = time;
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_activity_prompt, mParent, false);
        return root;
    }

    @Override
    protected void fillData() {
        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvSubTitle = root.findViewById(R.id.tv_sub_title);
        CountdownView cvCountdownView = root.findViewById(R.id.cv_countdownView);
        if (title != null) {
            tvTitle.setText(title);
        }
        if (subTitle != null) {
            tvSubTitle.setText(subTitle);
        }
        if (time > 0) {
            cvCountdownView.start(time);
        }
        if (bgColor != 0) {
            root.setBackgroundColor(bgColor);
        }
        cvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                List<Fragment> fragments = ((FragmentActivity) mContext).getSupportFragmentManager().getFragments();
                if (fragments.size() > 0) {
                    ((GoodsDetailFragment) fragments.get(0)).requestData(false);
                }
            }
        });
    }
}
