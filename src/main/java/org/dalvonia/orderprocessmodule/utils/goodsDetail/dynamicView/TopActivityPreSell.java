/*
 * Renders the pre-sale banner at the top of the goods detail page. The constructor takes the icon,
 * title text and a style type. getView inflates the layout into root, and fillData fills it from
 * the entity's detail and starts a countdown. When the countdown ends, the first fragment of the
 * hosting activity is asked to reload its data. The banner therefore depends on mContext being a
 * FragmentActivity whose first fragment is a GoodsDetailFragment.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.fragment.GoodsDetailFragment;

public class TopActivityPreSell extends DynamicView {
    private View root;
    private int imgId;
    private String text;
    /**
     * 0 keeps the layout's own colors; any other value switches to the alternate fixed colors set
     * in fillData.
     */
    private int type;

    public TopActivityPreSell(Context context, GoodsDetailEntity entity, int imgId, String text, int type) {
        super(context, entity);
        this.imgId = imgId;
        this.text = text;
        this.type = type;
    }

    @Override
    public View getView() {
        root = LayoutInflater.from(mContext).inflate(R.layout.goods_detail_activityl_pre_sell, mParent, false);
        return root;
    }

    @Override
    protected void fillData() {
        TextView tvTitle = root.findViewById(R.id.tv_time_title);
        TextView tvDetail = root.findViewById(R.id.tv_detail);
        ImageView img = root.findViewById(R.id.img);
        CountdownView cv = root.findViewById(R.id.cv_countdownView);
        // Literal backslash-n sequences in the detail text become real line breaks.
        tvDetail.setText(mEntity.getList().getDetail().getPresell_detail().replace("\\n", "\n"));
        tvTitle.setText(text);
        // activity_info holds a count of seconds, and multiplying by 1000 gives the milliseconds
        // CountdownView expects. For example, "90" starts a 90 000 ms countdown. Non-numeric text
        // throws NumberFormatException.
        cv.start(Long.parseLong(mEntity.getList().getDetail().getActivity_info()) * 1000);
        img.setImageResource(imgId);
        if (type != 0) {
            tvDetail.setBackgroundColor(Color.parseColor("#FFFFAA30"));
            root.setBackgroundColor(Color.parseColor("#FFFFA11B"));
            cv.dynamicShow(new DynamicConfig.Builder()
                    .setBackgroundInfo(new DynamicConfig.BackgroundInfo()
                            .setColor(Color.parseColor("#FFE48600")))
                    .build());
        }
        cv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // Reloading through the first fragment refreshes the page once the countdown
                // finishes; with no fragments attached, nothing happens.
                List<Fragment> fragments = ((FragmentActivity) mContext).getSupportFragmentManager().getFragments();
                if (fragments.size() > 0) {
                    ((GoodsDetailFragment) fragments.get(0)).requestData(false);
                }
            }
        });
    }
}
